/*
 * Declares the callbacks a team-dynamic screen implements: showing one day's dynamic list,
 * replacing or appending it, and showing the month's marked dates.
 */
package com.belvavik.olinking.application.teamdynamic.View;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.TeamDynamicDayListBean;
import com.belvavik.olinking.bean.TeamDynamicMarkBean;

import java.util.List;

public interface ITeamDynamicView extends IBaseView{

    void showDayScheduleList(TeamDynamicDayListBean bean,boolean isLoad);
    void showTeamDynamicMarkList(List<TeamDynamicMarkBean> markBeans);
}
