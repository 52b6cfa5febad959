/*
 * Holds the nine TextViews of the air transport detail item layout together with its LinearLayout
 * root. inflate creates the views from R.layout.item_air_transport_detail. bind looks up each id
 * in turn, building the binding only when all nine are found and otherwise throwing with the name
 * of the first absent id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemAirTransportDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is a TextView, so a view with one of these ids but another class fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final TextView carrier;

  @NonNull
  public final TextView departureLocation;

  @NonNull
  public final TextView destinationLocation;

  @NonNull
  public final TextView fareBasis;

  @NonNull
  public final TextView flightDate;

  @NonNull
  public final TextView flightLeg;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final TextView flightTime;

  @NonNull
  public final TextView seatClasses;

  /**
   * Reached only from bind, after each of the nine lookups produced a view.
   */
  private ItemAirTransportDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView carrier,
      @NonNull TextView departureLocation, @NonNull TextView destinationLocation,
      @NonNull TextView fareBasis, @NonNull TextView flightDate, @NonNull TextView flightLeg,
      @NonNull TextView flightNumber, @NonNull TextView flightTime, @NonNull TextView seatClasses) {
    this.rootView = rootView;
    this.carrier = carrier;
    this.departureLocation = departureLocation;
    this.destinationLocation = destinationLocation;
    this.fareBasis = fareBasis;
    this.flightDate = flightDate;
    this.flightLeg = flightLeg;
    this.flightNumber = flightNumber;
    this.flightTime = flightTime;
    this.seatClasses = seatClasses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirTransportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirTransportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the parent, if any, only
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_air_transport_detail, parent, false);
    // Needs a non-null parent when true, as addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirTransportDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because id is set before each lookup, its value at a break is the id that was not found.
    missingId: {
      // Checked from carrier down to seat_classes; with flight_date and flight_leg both absent,
      // only flight_date is named.
      id = R.id.carrier;
      TextView carrier = ViewBindings.findChildViewById(rootView, id);
      if (carrier == null) {
        break missingId;
      }

      id = R.id.departure_location;
      TextView departureLocation = ViewBindings.findChildViewById(rootView, id);
      if (departureLocation == null) {
        break missingId;
      }

      id = R.id.destination_location;
      TextView destinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (destinationLocation == null) {
        break missingId;
      }

      id = R.id.fare_basis;
      TextView fareBasis = ViewBindings.findChildViewById(rootView, id);
      if (fareBasis == null) {
        break missingId;
      }

      id = R.id.flight_date;
      TextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.flight_leg;
      TextView flightLeg = ViewBindings.findChildViewById(rootView, id);
      if (flightLeg == null) {
        break missingId;
      }

      id = R.id.flight_number;
      TextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.flight_time;
      TextView flightTime = ViewBindings.findChildViewById(rootView, id);
      if (flightTime == null) {
        break missingId;
      }

      id = R.id.seat_classes;
      TextView seatClasses = ViewBindings.findChildViewById(rootView, id);
      if (seatClasses == null) {
        break missingId;
      }

      return new ItemAirTransportDetailBinding((LinearLayout) rootView, carrier, departureLocation,
          destinationLocation, fareBasis, flightDate, flightLeg, flightNumber, flightTime,
          seatClasses);
    }
    // For an absent fare_basis view the message ends in :id/fare_basis, from the package:id/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned; callers get all nine views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
