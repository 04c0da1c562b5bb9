/*
 * Binds SchoolStory items from the fragment's list to school_story_item rows and keeps each row's
 * views in a StoryInfoHolder stored as the view tag. Each row shows an optional thumbnail, a top
 * label, the title, a department line and a comment count. It also shows an exchange name looked
 * up by the story's sid.
 */
package com.brarerio.android.myfuture.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.SchoolStory;
import com.brarerio.android.myfuture.model.WLSchoolInfo;

class SchoolStoryAdapter extends BaseListAdapter {

	final SchoolStoryFragment fragment;	
	
	SchoolStoryAdapter(SchoolStoryFragment storyFragment) {
		super(storyFragment);
		
		this.fragment = storyFragment;
	}	
	
	/**
	 * Counts only the loaded stories, with no extra header or footer rows.
	 */
	@Override
	public int getCount() {
		return fragment.items.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		StoryInfoHolder holder = null;
		
		// A reused view that carries no holder tag is inflated afresh instead of being cast.
		if(convertView == null || convertView.getTag() == null) {
			LayoutInflater inflater = fragment.getLayoutInflater(null);
			convertView = inflater.inflate(R.layout.school_story_item, null);
			
			holder = new StoryInfoHolder();
			holder.thumbnail = (ImageView)convertView.findViewById(R.id.thumbnail_view);
			holder.title = (TextView)convertView.findViewById(R.id.title_view);
			holder.exchangeName = (TextView)convertView.findViewById(R.id.jiaoliu_name);
			holder.departmentInfo = (TextView)convertView.findViewById(R.id.department_info_view);			
			holder.commentCountView = (TextView)convertView.findViewById(R.id.story_comment_count);
			holder.topLabel = (TextView)convertView.findViewById(R.id.top_label);

			
			convertView.setTag(holder);
		}
		else {
			
			holder = (StoryInfoHolder)convertView.getTag();
		}
		
		SchoolStory story = (SchoolStory)fragment.items.get(position);	
		
		// Story thumbnails load with thumbOptions; a null or empty img hides the image view
		// completely.
		if(story.img != null && story.img.length() != 0) {
		
			holder.thumbnail.setVisibility(View.VISIBLE);
			
			ImageLoader loader = ImageLoader.getInstance();
			loader.displayImage(story.img, holder.thumbnail, 
					MyApplication.getInstance().thumbOptions);		
		}
		else {
			holder.thumbnail.setVisibility(View.GONE);
		}
		
		String top = story.ontop;
		
		// Only an ontop of "01" shows the label; INVISIBLE otherwise keeps its space in the
		// layout.
		if(top.equals("01")) {
			holder.topLabel.setVisibility(View.VISIBLE);
		} else {
			holder.topLabel.setVisibility(View.INVISIBLE);
		}
		
		holder.title.setText(story.title);		
		
		// sid is turned into a string for the name lookups below.
		String sid = story.sid + "";
		
		holder.exchangeName.setVisibility(View.VISIBLE);
		
		holder.departmentInfo.setVisibility(View.VISIBLE);
		holder.departmentInfo.setText(story.departname + "    " + story.pname);
		
		holder.commentCountView.setText("评论  " + story.commentcnt); //评论
		
		// The name comes from ActivitySchool.schInfo when that is set and from
		// WLSchoolInfo.SchInfo otherwise; in both cases the exchange name view is shown.
		if(ActivitySchool.schInfo != null) {
			holder.exchangeName.setVisibility(View.VISIBLE);
			holder.exchangeName.setText(ActivitySchool.schInfo.getJiaoliuNameByID(sid));
		}
		else {
			holder.exchangeName.setVisibility(View.VISIBLE);
			holder.exchangeName.setText(WLSchoolInfo.SchInfo.getJiaoliuNameByID(sid));
		}
		
		return convertView;
	}	
}
