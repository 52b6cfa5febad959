/*
 * Holds one page of a ranking response: paging counters, a status code and message, and a list of
 * DataBean rows that each pair an employee name with a total time. Sorting that list with
 * Collections.sort orders the rows through compareTo.
 */
package com.belvavik.olinking.bean.attendance;

import java.io.Serializable;
import java.util.List;

public class AttendanceChartBean implements Serializable {
    private int currentPage;
    private List<DataBean> data;
    private String code;
    private String msg;
    private int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class DataBean implements Comparable<DataBean>, Serializable {
        private double totalTime;
        private String empName;

        public double getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(double totalTime) {
            this.totalTime = totalTime;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        /**
         * Longest total time first, as the ranking shows it.
         */
        @Override
        public int compareTo(DataBean o) {
            // Arguments are reversed to sort descending. For 8.5 and 6.0, Double.compare(6.0, 8.5)
            // is -1, so the 8.5 row comes first. Equal times give 0, and NaN sorts ahead of every
            // number.
            return Double.compare(o.totalTime, totalTime);
        }
    }
}
