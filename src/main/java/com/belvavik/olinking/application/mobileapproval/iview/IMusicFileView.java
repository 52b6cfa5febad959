/*
 * Declares one callback that hands a screen a list of music file entries.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.MusicInfo;

import java.util.List;

public interface IMusicFileView extends IBaseView{
    void showMusicList(List<MusicInfo> musicInfoList);
}
