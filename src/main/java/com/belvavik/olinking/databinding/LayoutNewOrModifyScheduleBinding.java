/*
 * Binds the schedule create-or-edit layout, whose root is a LinearLayout, to typed references for
 * 26 of its child views: an edit text, two image views, an audio play button, three nested linear
 * layouts, four radio buttons, four switch buttons, ten simple item views and one text view. Both
 * inflate methods end in bind, and a caller can also pass an already inflated root to bind
 * directly. bind looks up each child by id in a fixed order and reaches the private constructor
 * only when every lookup succeeds, so every public field of a finished binding is non-null. If a
 * view is missing, bind throws a NullPointerException that names the first absent id, and no
 * partly filled binding is returned.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ScheduleAudioPlayButton;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The class is final and every field is final and set once in the constructor, so a binding keeps
 * pointing at the same view objects for its whole life. A freshly inflated layout needs a new
 * binding.
 */
public final class LayoutNewOrModifyScheduleBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, narrowed to LinearLayout. It is private, so
     * callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field is non-null because bind constructs the binding only after all 26 lookups
     * returned a view. Callers need no null checks on these references.
     */
    @NonNull
    public final EditText etTheme;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final ScheduleAudioPlayButton ivVoice;
    @NonNull
    public final LinearLayout layoutMore;
    @NonNull
    public final LinearLayout layoutMoreButton;
    @NonNull
    public final LinearLayout llVoice;
    /**
     * The four RadioButtons are each found by their own id. This class does not group them, read
     * their checked state or attach listeners.
     */
    @NonNull
    public final RadioButton rbImportance;
    @NonNull
    public final RadioButton rbNormal;
    @NonNull
    public final RadioButton rbNotImportance;
    @NonNull
    public final RadioButton rbUrgency;
    /**
     * The SwitchButton fields come from the third-party switch widget library and are stored
     * exactly as found. The binding sets no state or listeners on them.
     */
    @NonNull
    public final SwitchButton sbIosAllday;
    @NonNull
    public final SwitchButton sbIosMore;
    @NonNull
    public final SwitchButton sbIosPublic;
    @NonNull
    public final SwitchButton sbIosRemind;
    /**
     * The SimpleItemView fields, together with tvCreator and tvParticipate further down, are
     * declared with that custom type. Callers can therefore use its methods without a cast.
     */
    @NonNull
    public final SimpleItemView sivDetail;
    @NonNull
    public final SimpleItemView sivEndTime;
    @NonNull
    public final SimpleItemView sivLocation;
    @NonNull
    public final SimpleItemView sivPureDate;
    @NonNull
    public final SimpleItemView sivRemindMethod;
    @NonNull
    public final SimpleItemView sivRemindTime;
    @NonNull
    public final SimpleItemView sivRepeatType;
    @NonNull
    public final SimpleItemView sivStartTime;
    @NonNull
    public final TextView tvAudioDuration;
    /**
     * tvCreator and tvParticipate are typed as SimpleItemView like the siv fields, not as
     * TextView.
     */
    @NonNull
    public final SimpleItemView tvCreator;
    @NonNull
    public final SimpleItemView tvParticipate;

    /**
     * The constructor is private, so only bind can create a binding, and it does so after checking
     * every view. The constructor itself validates nothing. Its parameter order must match the
     * argument order of the call in bind.
     */
    private LayoutNewOrModifyScheduleBinding(@NonNull LinearLayout rootView, @NonNull EditText etTheme,
                                             @NonNull ImageView ivDelete, @NonNull ImageView ivRecord, @NonNull ScheduleAudioPlayButton ivVoice,
                                             @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutMoreButton, @NonNull LinearLayout llVoice,
                                             @NonNull RadioButton rbImportance, @NonNull RadioButton rbNormal, @NonNull RadioButton rbNotImportance,
                                             @NonNull RadioButton rbUrgency, @NonNull SwitchButton sbIosAllday, @NonNull SwitchButton sbIosMore,
                                             @NonNull SwitchButton sbIosPublic, @NonNull SwitchButton sbIosRemind, @NonNull SimpleItemView sivDetail,
                                             @NonNull SimpleItemView sivEndTime, @NonNull SimpleItemView sivLocation, @NonNull SimpleItemView sivPureDate,
                                             @NonNull SimpleItemView sivRemindMethod, @NonNull SimpleItemView sivRemindTime,
                                             @NonNull SimpleItemView sivRepeatType, @NonNull SimpleItemView sivStartTime, @NonNull TextView tvAudioDuration,
                                             @NonNull SimpleItemView tvCreator, @NonNull SimpleItemView tvParticipate) {
        this.rootView = rootView;
        this.etTheme = etTheme;
        this.ivDelete = ivDelete;
        this.ivRecord = ivRecord;
        this.ivVoice = ivVoice;
        this.layoutMore = layoutMore;
        this.layoutMoreButton = layoutMoreButton;
        this.llVoice = llVoice;
        this.rbImportance = rbImportance;
        this.rbNormal = rbNormal;
        this.rbNotImportance = rbNotImportance;
        this.rbUrgency = rbUrgency;
        this.sbIosAllday = sbIosAllday;
        this.sbIosMore = sbIosMore;
        this.sbIosPublic = sbIosPublic;
        this.sbIosRemind = sbIosRemind;
        this.sivDetail = sivDetail;
        this.sivEndTime = sivEndTime;
        this.sivLocation = sivLocation;
        this.sivPureDate = sivPureDate;
        this.sivRemindMethod = sivRemindMethod;
        this.sivRemindTime = sivRemindTime;
        this.sivRepeatType = sivRepeatType;
        this.sivStartTime = sivStartTime;
        this.tvAudioDuration = tvAudioDuration;
        this.tvCreator = tvCreator;
        this.tvParticipate = tvParticipate;
    }

    /**
     * Returns the root LinearLayout held in rootView. This is the same instance given to bind, not
     * a copy.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToParent set to false. The root therefore gets no
     * layout params from a parent, and the caller must add it to a view hierarchy itself.
     */
    @NonNull
    public static LayoutNewOrModifyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When the flag is true, parent.addView
     * is called on it.
     */
    @NonNull
    public static LayoutNewOrModifyScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false so that inflate returns the inflated layout root
        // rather than parent. parent is still used to build the root's layout params when it is
        // non-null.
        View root = inflater.inflate(R.layout.layout_new_or_modify_schedule, parent, false);
        if (attachToParent) {
            // The root is added as the last child of parent only after inflation, using the layout
            // params inflate derived from parent.
            parent.addView(root);
        }
        // Both inflate paths reach bind, so a layout that lacks any expected id fails here with
        // the same NullPointerException.
        return bind(root);
    }

    /**
     * bind accepts any view whose subtree contains all the expected ids. The view itself must be a
     * LinearLayout, because the cast during construction throws ClassCastException otherwise.
     */
    @NonNull
    public static LayoutNewOrModifyScheduleBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the most recent lookup. After a failed null check, it
        // is the id of the missing view.
        int id;
        // Control leaves this labelled block only when a lookup returned null, because the success
        // path returns from inside it.
        missingId:
        {
            // The lookup order is fixed, so when several views are absent only the first one in
            // this order is reported. For example, if both siv_location and tv_creator are
            // missing, the error names siv_location, because id still holds R.id.siv_location when
            // the chain stops.
            id = R.id.et_theme;
            EditText etTheme = ViewBindings.findChildViewById(rootView, id);
            if (etTheme != null) {
                id = R.id.iv_delete;
                ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
                if (ivDelete != null) {
                    id = R.id.iv_record;
                    ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
                    if (ivRecord != null) {
                        id = R.id.iv_voice;
                        ScheduleAudioPlayButton ivVoice = ViewBindings.findChildViewById(rootView, id);
                        if (ivVoice != null) {
                            id = R.id.layout_more;
                            LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
                            if (layoutMore != null) {
                                id = R.id.layout_more_button;
                                LinearLayout layoutMoreButton = ViewBindings.findChildViewById(rootView, id);
                                if (layoutMoreButton != null) {
                                    id = R.id.ll_voice;
                                    LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
                                    if (llVoice != null) {
                                        id = R.id.rb_importance;
                                        RadioButton rbImportance = ViewBindings.findChildViewById(rootView, id);
                                        if (rbImportance != null) {
                                            id = R.id.rb_normal;
                                            RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
                                            if (rbNormal != null) {
                                                id = R.id.rb_not_importance;
                                                RadioButton rbNotImportance = ViewBindings.findChildViewById(rootView, id);
                                                if (rbNotImportance != null) {
                                                    id = R.id.rb_urgency;
                                                    RadioButton rbUrgency = ViewBindings.findChildViewById(rootView, id);
                                                    if (rbUrgency != null) {
                                                        id = R.id.sb_ios_allday;
                                                        SwitchButton sbIosAllday = ViewBindings.findChildViewById(rootView, id);
                                                        if (sbIosAllday != null) {
                                                            id = R.id.sb_ios_more;
                                                            SwitchButton sbIosMore = ViewBindings.findChildViewById(rootView, id);
                                                            if (sbIosMore != null) {
                                                                id = R.id.sb_ios_public;
                                                                SwitchButton sbIosPublic = ViewBindings.findChildViewById(rootView, id);
                                                                if (sbIosPublic != null) {
                                                                    id = R.id.sb_ios_remind;
                                                                    SwitchButton sbIosRemind = ViewBindings.findChildViewById(rootView, id);
                                                                    if (sbIosRemind != null) {
                                                                        id = R.id.siv_detail;
                                                                        SimpleItemView sivDetail = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sivDetail != null) {
                                                                            id = R.id.siv_end_time;
                                                                            SimpleItemView sivEndTime = ViewBindings.findChildViewById(rootView, id);
                                                                            if (sivEndTime != null) {
                                                                                id = R.id.siv_location;
                                                                                SimpleItemView sivLocation = ViewBindings.findChildViewById(rootView, id);
                                                                                if (sivLocation != null) {
                                                                                    id = R.id.siv_pure_date;
                                                                                    SimpleItemView sivPureDate = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sivPureDate != null) {
                                                                                        id = R.id.siv_remind_method;
                                                                                        SimpleItemView sivRemindMethod = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (sivRemindMethod != null) {
                                                                                            id = R.id.siv_remind_time;
                                                                                            SimpleItemView sivRemindTime = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (sivRemindTime != null) {
                                                                                                id = R.id.siv_repeat_type;
                                                                                                SimpleItemView sivRepeatType = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (sivRepeatType != null) {
                                                                                                    id = R.id.siv_start_time;
                                                                                                    SimpleItemView sivStartTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (sivStartTime != null) {
                                                                                                        id = R.id.tv_audio_duration;
                                                                                                        TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvAudioDuration != null) {
                                                                                                            id = R.id.tv_creator;
                                                                                                            SimpleItemView tvCreator = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvCreator != null) {
                                                                                                                id = R.id.tv_participate;
                                                                                                                SimpleItemView tvParticipate = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvParticipate != null) {
                                                                                                                    // This point is reached only after all 26 lookups
                                                                                                                    // found a view. The cast to LinearLayout requires
                                                                                                                    // the bound root to be a LinearLayout.
                                                                                                                    return new LayoutNewOrModifyScheduleBinding((LinearLayout) rootView, etTheme, ivDelete, ivRecord, ivVoice,
                                                                                                                            layoutMore, layoutMoreButton, llVoice, rbImportance, rbNormal, rbNotImportance, rbUrgency, sbIosAllday,
                                                                                                                            sbIosMore, sbIosPublic, sbIosRemind, sivDetail, sivEndTime, sivLocation, sivPureDate, sivRemindMethod,
                                                                                                                            sivRemindTime, sivRepeatType, sivStartTime, tvAudioDuration, tvCreator, tvParticipate);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id left in id into its full resource name, of the form
        // package:id/entry. For example, a missing et_theme produces a name ending in id/et_theme,
        // which makes the error readable.
        String missingId1 = rootView.getResources().getResourceName(id);
        // bind fails fast here instead of returning a binding with null fields. The message is the
        // fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
