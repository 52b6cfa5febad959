/*
 * Serializable holder that splits Module entries into three lists, business, customize and
 * official. Each list is stored and returned by reference, with no copying and no null handling.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

public class MyApplicationBean implements Serializable {
    /**
     * Any of the three lists stays null until its setter is called, so callers that iterate must
     * handle null.
     */
    private List<Module> business;
    private List<Module> customize;
    private List<Module> official;

    public List<Module> getBusiness() {
        return business;
    }

    public void setBusiness(List<Module> business) {
        this.business = business;
    }

    public List<Module> getCustomize() {
        return customize;
    }

    public void setCustomize(List<Module> customize) {
        this.customize = customize;
    }

    public List<Module> getOfficial() {
        return official;
    }

    public void setOfficial(List<Module> official) {
        this.official = official;
    }
}
