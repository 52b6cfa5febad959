/*
 * Holds one day's attendance snapshot as nested beans: a time string and a TodayDataBean, which
 * names the shift, carries an id and holds up to three ClassBean periods. Each ClassBean gives a
 * period's start and end strings, an int enable value, and one CruxBean for each end. A CruxBean
 * records the time, an int abnormal value with its name, and wifi, address and machine strings.
 * Nothing here derives or validates values; every getter returns what was last set or the field
 * default. Every level implements Serializable, so the whole tree can be written as one object.
 */
package com.belvavik.olinking.bean.attendance;

import java.io.Serializable;

public class AttendanceDaily implements Serializable {
    private TodayDataBean todayData;
    private String time;

    public TodayDataBean getTodayData() {
        return todayData;
    }

    public void setTodayData(TodayDataBean todayData) {
        this.todayData = todayData;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class TodayDataBean implements Serializable {
        /**
         * The three period slots are separate fields rather than a list, so code that walks them
         * must name each one. Their declaration order has no effect on access, and any slot left
         * unset is null.
         */
        private ClassBean class2;
        private ClassBean class3;
        private ClassBean class1;
        private String shiftName;
        private String id;

        public ClassBean getClass2() {
            return class2;
        }

        public void setClass2(ClassBean class2) {
            this.class2 = class2;
        }

        public ClassBean getClass3() {
            return class3;
        }

        public void setClass3(ClassBean class3) {
            this.class3 = class3;
        }

        public ClassBean getClass1() {
            return class1;
        }

        public void setClass1(ClassBean class1) {
            this.class1 = class1;
        }

        public String getShiftName() {
            return shiftName;
        }

        public void setShiftName(String shiftName) {
            this.shiftName = shiftName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static class ClassBean implements Serializable {
            private String workStart;
            private String workEnd;
            /**
             * An int, so an absent value reads as 0 and cannot be told from an explicit 0.
             */
            private int clockEnable;
            /**
             * Start and end use the same CruxBean type; each is null until set, independently of
             * the other.
             */
            private CruxBean workStartCrux;
            private CruxBean workEndCrux;

            public String getWorkStart() {
                return workStart;
            }

            public void setWorkStart(String workStart) {
                this.workStart = workStart;
            }

            public String getWorkEnd() {
                return workEnd;
            }

            public void setWorkEnd(String workEnd) {
                this.workEnd = workEnd;
            }

            public int getClockEnable() {
                return clockEnable;
            }

            public void setClockEnable(int clockEnable) {
                this.clockEnable = clockEnable;
            }

            public CruxBean getWorkStartCrux() {
                return workStartCrux;
            }

            public void setWorkStartCrux(CruxBean workStartCrux) {
                this.workStartCrux = workStartCrux;
            }

            public CruxBean getWorkEndCrux() {
                return workEndCrux;
            }

            public void setWorkEndCrux(CruxBean workEndCrux) {
                this.workEndCrux = workEndCrux;
            }

            public static class CruxBean implements Serializable {
                /**
                 * Held as text with no parsing, so its format is whatever the setter was given.
                 */
                private String time;
                /**
                 * The int code and abnormalName are stored separately and not kept in step;
                 * setting one does not change the other.
                 */
                private int abnormal;
                private String abnormalName;
                private String wifi;
                private String address;
                private String machine;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public int getAbnormal() {
                    return abnormal;
                }

                public void setAbnormal(int abnormal) {
                    this.abnormal = abnormal;
                }

                public String getAbnormalName() {
                    return abnormalName;
                }

                public void setAbnormalName(String abnormalName) {
                    this.abnormalName = abnormalName;
                }

                public String getWifi() {
                    return wifi;
                }

                public void setWifi(String wifi) {
                    this.wifi = wifi;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getMachine() {
                    return machine;
                }

                public void setMachine(String machine) {
                    this.machine = machine;
                }
            }
        }
    }
}
