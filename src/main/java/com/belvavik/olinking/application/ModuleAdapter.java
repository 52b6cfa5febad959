/*
 * Feeds a RecyclerView grid with Module entries, making each one whose constraint type is 1 a
 * full-width section header and every other one a clickable cell. getItemViewType and
 * onCreateViewHolder pick the holder from that test, onBindViewHolder fills it, and the span
 * lookup set in onAttachedToRecyclerView widens headers to the whole row. A cell shows an
 * icon-font glyph, a remote image or a default picture, and its taps go to the listener.
 */
package com.belvavik.olinking.application;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.belvavik.olinking.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ModuleAdapter extends RecyclerView.Adapter {

	/**
	 * The codes only need to differ from each other; getItemViewType returns them and
	 * onCreateViewHolder compares against them.
	 */
	private static int TITLE_VIEWHOLDER_TYPE = 88;
	private static int MODULE_VIEWHOLDER_TYPE = 99;

	private ArrayMap<Integer, String> titles = new ArrayMap<>();

	private Activity activity;
	private List<Module> moduleList = new ArrayList<>();
	/**
	 * May stay null; cell clicks are then ignored.
	 */
	private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    	
		this.onItemClickListener = onItemClickListener;
	}

    public interface OnItemClickListener{
    	void itemClick(Module module);
    }
	/**
	 * The activity supplies resources, assets and package name for glyph lookup and the context
	 * for image loading.
	 */
	ModuleAdapter(Activity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		if (viewType == TITLE_VIEWHOLDER_TYPE) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_item_header, parent, false);
			return new TitleViewHolder(view);
		}
		return new ModuleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		
		if (isTitle(position) || holder instanceof TitleViewHolder) {
			((TitleViewHolder) holder).tv.setText(moduleList.get(position).getName());
		} else {
			final ModuleViewHolder holders = (ModuleViewHolder) holder;
			final Module module = moduleList.get(position);
			// Holders are reused, so an empty name or icon must reset what the previous bind set.
			if (!TextUtils.isEmpty(module.getName())) {
				holders.item.setText(module.getName());
			} else {
				holders.item.setText("");
			}

			if (!TextUtils.isEmpty(module.getIcon())) {
			    // Icon type "0" means the icon string names a glyph in the bundled icon font; any
			    // other type treats it as an id for a remote image.
			    if ("0".equals(module.getIconType())){
			        //本地icon 字体图标
                    holders.icon.setVisibility(View.GONE);
                    holders.tv_icon.setVisibility(View.VISIBLE);
                    String[] strs = module.getIcon().split("-");

			        //‘-’前为字体图标名字；‘-’后为十六进制颜色码数字;
                    String icon_name="";
                    String icon_color="#cccccc";

                    // Example: "home-ff0000" splits into name "home" and border "#ff0000"; "home"
                    // alone keeps the grey default colour; three or more parts leave the empty
                    // name and the default colour.
                    if (strs.length==1){
                        icon_name=strs[0];
                    }else if (strs.length==2){
                        icon_name=strs[0];
                        icon_color="#"+strs[1];
                    }
                    Typeface iconfont = Typeface.createFromAsset(activity.getResources().getAssets(), "iconforapplication.ttf");

                    holders.tv_icon.setTypeface(iconfont);
                    // The glyph name is looked up as a string resource of the app; 0 means no such
                    // resource, so the cell falls back to the default picture.
                    int resId = activity.getResources().getIdentifier(icon_name, "string", activity.getPackageName());
                    if (resId>0){
                        String iconStr = activity.getResources().getString(resId);
                        holders.tv_icon.setText(activity.getResources().getString(R.string.xe69c));
                        holders.tv_icon.setText(iconStr);
                        holders.tv_icon.setBorderColor(Color.parseColor(icon_color));
                    }else{
                        holders.icon.setVisibility(View.VISIBLE);
                        holders.tv_icon.setVisibility(View.GONE);
                        holders.icon.setImageResource(R.mipmap.application_no_icon_defaul);

                    }

                }else{
                    //否则icon为线上图片
                    holders.icon.setVisibility(View.VISIBLE);
                    holders.tv_icon.setVisibility(View.GONE);
                    // The icon value becomes a URL through UrlConstants.genUrlById; a null result
                    // throws here.
                    GlideImageLoader.loadIcon(activity, Objects.requireNonNull(UrlConstants.genUrlById(module.getIcon())), holders.icon, R.mipmap.application_no_icon_defaul);
                }
			} else {
				holders.icon.setVisibility(View.VISIBLE);
				holders.tv_icon.setVisibility(View.GONE);
				holders.icon.setImageResource(R.mipmap.application_no_icon_defaul);
			}
			// A new listener is set on each bind so a tap reports the module now shown by this
			// reused holder.
			holders.itemView.setOnClickListener(view -> {
                if (onItemClickListener !=null){
                    onItemClickListener.itemClick(module);
                }
            });
		}
	}
	@Override
	public int getItemViewType(int position) {

		if (isTitle(position)) {
			return TITLE_VIEWHOLDER_TYPE;
		}
		return MODULE_VIEWHOLDER_TYPE;
	}
	
	/**
	 * Assumes the RecyclerView already has a GridLayoutManager; any other manager makes the cast
	 * fail.
	 */
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		
		final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
    	layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {           	
                // With a span count of 4, a header takes all 4 spans and fills its own row, while
                // cells take 1 each, so four share a row.
                if (isTitle(position)) {           	
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
	}

	@Override
	public int getItemCount() {
		
		return moduleList.size();
	}

	/**
	 * Keeps the passed list itself rather than a copy, so clear later empties the caller's list
	 * too; the whole grid is redrawn.
	 */
	public void setModuleData(List<Module> moduleList) {
		
		this.moduleList = moduleList;

		notifyDataSetChanged();
	}

	public void clear() {
		
		this.moduleList.clear();
		this.titles.clear();
		
		notifyDataSetChanged();
	}

	/**
	 * A position is a header when its module's constraint type is 1.
	 */
	private boolean isTitle(int position) {
		
		return moduleList.get(position).getConstraintType() == 1 || moduleList.size() <= position;
	}

	public void addTitle(int key, String value) {
		
		titles.put(key, value);
	}

	static class TitleViewHolder extends RecyclerView.ViewHolder {
		
		@BindView(R.id.tvTitle)
		TextView tv;

		TitleViewHolder(View itemView) {
			
			super(itemView);
			
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Holds one grid cell with an image view for pictures and a TextViewCorner for font glyphs;
	 * each bind makes one of them visible and hides the other.
	 */
	static class ModuleViewHolder extends RecyclerView.ViewHolder {
		
		@BindView(R.id.icon)
		ImageView icon;
		@BindView(R.id.item)
		TextView item;
		@BindView(R.id.tv_icon)
		TextViewCorner tv_icon;

		ModuleViewHolder(View view) {
			
			super(view);
			
			ButterKnife.bind(this, view);
		}

	}
}
