/*
 * Lists notifications in a ListView, using the items list and context inherited from
 * BaseListAdapter2. getView inflates a row only when no convertView is offered and stores the
 * looked-up views in a NotificationViewHolder tag; on reuse it reads them back from the tag. Each
 * bind fills the title, the formatted time and the content, and shows the right-hand icon only for
 * unread entries.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.NotificationInfo;
import com.talnobex.evcharge.util.ViewUtils;

public class NotificationListAdapter extends BaseListAdapter2<NotificationInfo> {
    private Context context5;
    public NotificationListAdapter(Context context) {
        super(context);
        context5=context;
    }

    @Override
    public void setListView(ListView listView) {
        // Only delegates to the base class.
        super.setListView(listView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        NotificationViewHolder holder;
        if (convertView==null){
            // Inflated only for a fresh row; attachToRoot is false because ListView adds the
            // returned view itself.
            convertView= LayoutInflater.from(context).inflate(R.layout.list_personalinfo_notify_item,viewGroup,false);
            holder=new NotificationViewHolder();
            holder.titleText=(TextView)convertView.findViewById(R.id.title_tv);
            holder.timeText=(TextView)convertView.findViewById(R.id.time_tv);
            holder.contentText=(TextView)convertView.findViewById(R.id.content_tv);
            holder.rightIcon=(ImageView)convertView.findViewById(R.id.right_icon);
            convertView.setTag(holder);
        }else{
            holder=(NotificationViewHolder) convertView.getTag();
        }
        NotificationInfo notificationInfo=items.get(position);
        holder.titleText.setText(notificationInfo.getTitle());
        holder.timeText.setText(ViewUtils.formatTime(notificationInfo.getTime()));
        holder.contentText.setText(notificationInfo.getContent());
        if (notificationInfo.isRead()){
            // INVISIBLE rather than GONE keeps the icon's space, so read and unread rows lay out
            // the same way.
            holder.rightIcon.setVisibility(View.INVISIBLE);
        }else{
            holder.rightIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class NotificationViewHolder{
        TextView titleText;
        TextView timeText;
        TextView contentText;
        ImageView rightIcon;
    }
}
