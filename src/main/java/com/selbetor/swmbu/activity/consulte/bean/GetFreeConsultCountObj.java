/*
 * Wraps a single free consultation count as an int, which reads 0 until set.
 */
package com.selbetor.swmbu.activity.consulte.bean;

public class GetFreeConsultCountObj {
    int freeConsultCount;

    public int getFreeConsultCount() {
        return freeConsultCount;
    }

    public void setFreeConsultCount(int freeConsultCount) {
        this.freeConsultCount = freeConsultCount;
    }
}
