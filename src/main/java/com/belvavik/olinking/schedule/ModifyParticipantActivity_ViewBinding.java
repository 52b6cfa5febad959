/*
 * Butter Knife binding for ModifyParticipantActivity. The constructors look up the title view and
 * the participant RecyclerView in the given source view, which defaults to the window's decor
 * view, and assign them to the activity's fields. unbind sets those fields back to null.
 */
package com.belvavik.olinking.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class ModifyParticipantActivity_ViewBinding implements Unbinder {
    private ModifyParticipantActivity target;

    public ModifyParticipantActivity_ViewBinding(ModifyParticipantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyParticipantActivity_ViewBinding(ModifyParticipantActivity target, View source) {
        this.target = target;

        target.mTtitle = Utils.findRequiredViewAsType(source, R.id.title_modify_participant, "field 'mTtitle'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_schedule_participants, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ModifyParticipantActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTtitle = null;
        target.mRecyclerView = null;
    }
}
