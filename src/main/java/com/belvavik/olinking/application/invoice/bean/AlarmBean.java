/*
 * Groups messages at three levels, info, warning and serious, each held in a nested bean with a
 * list of message strings and an int canSelect. The outer bean only holds the three references, so
 * a level that was never set is null and must be checked before its messages are read. All four
 * classes are Serializable, which works only if the List instances stored in them are serializable
 * too.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.io.Serializable;
import java.util.List;

public class AlarmBean implements Serializable {
    private InfoBean info;
    private SeriousBean serious;
    private WarningBean warning;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public SeriousBean getSerious() {
        return serious;
    }

    public void setSerious(SeriousBean serious) {
        this.serious = serious;
    }

    public WarningBean getWarning() {
        return warning;
    }

    public void setWarning(WarningBean warning) {
        this.warning = warning;
    }

    public static class InfoBean implements Serializable {
        private List<String> message;
        /**
         * An int, so when never set it reads 0, and an absent value cannot be told from an
         * explicit 0; the canSelect fields of SeriousBean and WarningBean behave the same way.
         */
        private int canSelect;

        public List<String> getMessage() {
            return message;
        }

        public void setMessage(List<String> message) {
            this.message = message;
        }

        public int getCanSelect() {
            return canSelect;
        }

        public void setCanSelect(int canSelect) {
            this.canSelect = canSelect;
        }
    }

    public static class SeriousBean implements Serializable {
        private List<String> message;
        private int canSelect;

        public List<String> getMessage() {
            return message;
        }

        public void setMessage(List<String> message) {
            this.message = message;
        }

        public int getCanSelect() {
            return canSelect;
        }

        public void setCanSelect(int canSelect) {
            this.canSelect = canSelect;
        }
    }

    public static class WarningBean implements Serializable {
        private List<String> message;
        private int canSelect;

        public List<String> getMessage() {
            return message;
        }

        public void setMessage(List<String> message) {
            this.message = message;
        }

        public int getCanSelect() {
            return canSelect;
        }

        public void setCanSelect(int canSelect) {
            this.canSelect = canSelect;
        }
    }
}
