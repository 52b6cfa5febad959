/*
 * Holds one air travel entry as Strings: carrier, flightNumber, date, time, from, to, seat,
 * fareBasis and leg. It has plain accessors with no parsing or checks, and is Serializable so it
 * can be written with Java serialization.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.io.Serializable;

public class AirTransportDetailBean implements Serializable {
    private String carrier;
    /**
     * date and time are separate texts and are never parsed here. Sorting by them as Strings
     * matches time order only when every value uses one zero-padded format, since "9:05" sorts
     * after "10:00".
     */
    private String date;
    private String fareBasis;
    private String flightNumber;
    private String from;
    private String leg;
    private String seat;
    private String time;
    private String to;

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public void setFareBasis(String fareBasis) {
        this.fareBasis = fareBasis;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getLeg() {
        return leg;
    }

    public void setLeg(String leg) {
        this.leg = leg;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
