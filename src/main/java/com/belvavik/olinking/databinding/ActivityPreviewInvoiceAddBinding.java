/*
 * Holds typed references to the twenty required views of the activity_preview_invoice_add layout,
 * checked once when the object is built so callers can use each field without null tests. Both
 * inflate overloads end in bind, which looks up every id beneath the root and either constructs
 * the object or throws, naming the first id it could not find. The constructor is private, so bind
 * is the only way to get an instance. The root passed to bind must be a ScrollView because bind
 * casts it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ActivityPreviewInvoiceAddBinding implements ViewBinding {
  /**
   * The same view bind received; it is reached only through getRoot, which narrows its type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once by the constructor with a view that bind has already checked for
   * null, so the NonNull marks hold for the object's whole life.
   */
  @NonNull
  public final TextView amountBeforeTaxTv;

  @NonNull
  public final SingleClickButton btnSubmit;

  @NonNull
  public final EditText etInvoiceCode;

  @NonNull
  public final EditText etInvoiceNumber;

  @NonNull
  public final EditText etSixBitsAfterTheCheckCode;

  @NonNull
  public final EditText etTheAmountAfterTax;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final LinearLayout invoiceCodeView;

  @NonNull
  public final LinearLayout llInvoiceDate;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final LinearLayout llSixBitsAfterTheCheckCode;

  @NonNull
  public final LinearLayout llTheAmountBeforeTax;

  @NonNull
  public final TextView originalInvoice;

  @NonNull
  public final ImageView originalInvoiceImg;

  @NonNull
  public final TextView redMask;

  @NonNull
  public final TextView takePhotoAgain;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvCheckCode;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceType;

  /**
   * Stores its arguments without checks, because bind has already rejected every null before
   * calling here.
   */
  private ActivityPreviewInvoiceAddBinding(@NonNull ScrollView rootView,
      @NonNull TextView amountBeforeTaxTv, @NonNull SingleClickButton btnSubmit,
      @NonNull EditText etInvoiceCode, @NonNull EditText etInvoiceNumber,
      @NonNull EditText etSixBitsAfterTheCheckCode, @NonNull EditText etTheAmountAfterTax,
      @NonNull LinearLayout infoLl, @NonNull LinearLayout invoiceCodeView,
      @NonNull LinearLayout llInvoiceDate, @NonNull LinearLayout llSelectType,
      @NonNull LinearLayout llSixBitsAfterTheCheckCode, @NonNull LinearLayout llTheAmountBeforeTax,
      @NonNull TextView originalInvoice, @NonNull ImageView originalInvoiceImg,
      @NonNull TextView redMask, @NonNull TextView takePhotoAgain, @NonNull TitleView title,
      @NonNull TextView tvCheckCode, @NonNull TextView tvInvoiceDate,
      @NonNull TextView tvInvoiceType) {
    this.rootView = rootView;
    this.amountBeforeTaxTv = amountBeforeTaxTv;
    this.btnSubmit = btnSubmit;
    this.etInvoiceCode = etInvoiceCode;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etSixBitsAfterTheCheckCode = etSixBitsAfterTheCheckCode;
    this.etTheAmountAfterTax = etTheAmountAfterTax;
    this.infoLl = infoLl;
    this.invoiceCodeView = invoiceCodeView;
    this.llInvoiceDate = llInvoiceDate;
    this.llSelectType = llSelectType;
    this.llSixBitsAfterTheCheckCode = llSixBitsAfterTheCheckCode;
    this.llTheAmountBeforeTax = llTheAmountBeforeTax;
    this.originalInvoice = originalInvoice;
    this.originalInvoiceImg = originalInvoiceImg;
    this.redMask = redMask;
    this.takePhotoAgain = takePhotoAgain;
    this.title = title;
    this.tvCheckCode = tvCheckCode;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceType = tvInvoiceType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the returned root has no parent and the caller must
   * attach it.
   */
  @NonNull
  public static ActivityPreviewInvoiceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent, the
   * addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityPreviewInvoiceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while a non-null parent
    // still supplies its layout parameters. Attaching by hand below keeps the inflated root, not
    // the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.activity_preview_invoice_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so dropping or renaming an id in the layout
    // fails here on first inflate.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere; its layout must contain all twenty ids below, each holding
   * a view assignable to the matching field type.
   */
  @NonNull
  public static ActivityPreviewInvoiceAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw,
    // with id still holding the failed lookup. For example, if amount_before_tax_tv is found but
    // btn_submit is not, the block stops at the second lookup and the message names btn_submit.
    // When several are absent, the order of these lookups decides which one is reported.
    missingId: {
      id = R.id.amount_before_tax_tv;
      // findChildViewById searches beneath the root and returns null for an absent id. Assigning
      // to a typed local casts the result, so a view of an unrelated class under this id throws
      // ClassCastException before the null check.
      TextView amountBeforeTaxTv = ViewBindings.findChildViewById(rootView, id);
      if (amountBeforeTaxTv == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      SingleClickButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_invoice_code;
      EditText etInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceCode == null) {
        break missingId;
      }

      id = R.id.et_invoice_number;
      EditText etInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.et_six_bits_after_the_check_code;
      EditText etSixBitsAfterTheCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etSixBitsAfterTheCheckCode == null) {
        break missingId;
      }

      id = R.id.et_the_amount_after_tax;
      EditText etTheAmountAfterTax = ViewBindings.findChildViewById(rootView, id);
      if (etTheAmountAfterTax == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.invoice_code_view;
      LinearLayout invoiceCodeView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCodeView == null) {
        break missingId;
      }

      id = R.id.ll_invoice_date;
      LinearLayout llInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceDate == null) {
        break missingId;
      }

      id = R.id.ll_select_type;
      LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.ll_six_bits_after_the_check_code;
      LinearLayout llSixBitsAfterTheCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (llSixBitsAfterTheCheckCode == null) {
        break missingId;
      }

      id = R.id.ll_the_amount_before_tax;
      LinearLayout llTheAmountBeforeTax = ViewBindings.findChildViewById(rootView, id);
      if (llTheAmountBeforeTax == null) {
        break missingId;
      }

      id = R.id.original_invoice;
      TextView originalInvoice = ViewBindings.findChildViewById(rootView, id);
      if (originalInvoice == null) {
        break missingId;
      }

      id = R.id.original_invoice_img;
      ImageView originalInvoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (originalInvoiceImg == null) {
        break missingId;
      }

      id = R.id.red_mask;
      TextView redMask = ViewBindings.findChildViewById(rootView, id);
      if (redMask == null) {
        break missingId;
      }

      id = R.id.take_photo_again;
      TextView takePhotoAgain = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoAgain == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_check_code;
      TextView tvCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twenty lookups succeed; a root of another class
      // throws ClassCastException here.
      return new ActivityPreviewInvoiceAddBinding((ScrollView) rootView, amountBeforeTaxTv,
          btnSubmit, etInvoiceCode, etInvoiceNumber, etSixBitsAfterTheCheckCode,
          etTheAmountAfterTax, infoLl, invoiceCodeView, llInvoiceDate, llSelectType,
          llSixBitsAfterTheCheckCode, llTheAmountBeforeTax, originalInvoice, originalInvoiceImg,
          redMask, takePhotoAgain, title, tvCheckCode, tvInvoiceDate, tvInvoiceType);
    }
    // Runs only on the failure path, turning the numeric id into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
