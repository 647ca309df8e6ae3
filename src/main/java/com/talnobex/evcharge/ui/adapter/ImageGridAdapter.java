/*
 * Drives a grid of up to six picked images, each backed by an ImageItem that holds a file path and
 * an optional cached bitmap. When adding is enabled, one shared sentinel item sits at the end of
 * the list to show the add button while fewer than six images exist; addImage, removeAt, clear and
 * setAddEnabled insert or drop it to keep that true. getView loads uncached images through the
 * image loader and caches each result on its item. Tapping a delete icon opens a confirm dialog
 * that stores the row index, and the dialog's OK button removes that row.
 */
package com.talnobex.evcharge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.ui.view.ConfirmDialog;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.image.ImageFileUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    /**
     * Cap on real images; the sentinel is not counted.
     */
    private static int maxCount = 6;
    /**
     * Path given to the sentinel item; it is never loaded, since getView draws the add icon at the
     * sentinel position instead.
     */
    private static String defaultPath = "default";
    private LayoutInflater inflater;
    private Context context;
    /** 添加按钮是否显示 */
    private boolean addEnabled;
    private List<ImageItem> items = new ArrayList<ImageItem>();
    /**
     * The single sentinel instance; ImageItem keeps Object equality, so contains and remove match
     * only this exact object.
     */
    private ImageItem addItem = null;
    /**
     * Width applied to the confirm dialog's window in showDialog.
     */
    public int dialogWidth;
    private ConfirmDialog dialog;

    public ImageGridAdapter(Context context, int dialogWidth) {
        this(context, false, dialogWidth);
    }

    /**
     * Builds the prompt with a 1-based number, so index 0 is shown as 1. showDialog must run
     * before setType because it creates the dialog that then carries the index.
     */
    private void confirmDelete(int index) {
        String msg = context.getString(R.string.del_img_msg1_text) + (index + 1) + context.getString(R.string.del_img_msg2_text);
        showDialog(context.getString(R.string.prompt_title_text), msg);
        dialog.setType(index);
    }

    /**
     * The flag starts false, so setAddEnabled(true) passes the early-return check and appends the
     * sentinel, while false returns at once and leaves the list empty.
     */
    public ImageGridAdapter(Context context, boolean addEnable, int dialogWidth) {
        this.context = context;
        addItem = new ImageItem(defaultPath, null);
        setAddEnabled(addEnable);
        inflater = LayoutInflater.from(this.context);
        this.dialogWidth = dialogWidth;
    }

    public boolean isAddPosition(int position) {
        // Compares by identity with the sentinel; a position outside the list throws.
        return addItem != null && addItem == items.get(position);

    }

    public boolean isAddEnabled() {
        return addEnabled;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return  items.get(position).getPath();

    }

    /**
     * Example: three images plus the sentinel give a size of 4 and an image count of 3.
     */
    public int getImageCount() {
        if (isAddEnabled() && items.contains(addItem)) {
            return items.size() - 1;
        } else { return items.size();}
    }

    /**
     * Null until the image has been loaded; the sentinel never gets a bitmap.
     */
    public Bitmap getBitmap(int position) {
        return items.get(position).getBitmap();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * When adding is enabled the list goes back to just the sentinel.
     */
    public void clear() {
        items.clear();
        if (isAddEnabled()) {
            items.add(addItem);
        }
        notifyDataSetChanged();
    }

    /**
     * The sentinel is appended again if the count drops below the cap; for example, removing one
     * of six images, with no sentinel present, leaves five and brings back the add button.
     */
    public void removeAt(int position) {
        items.remove(position);

        if (isAddEnabled()) {
            if (maxCount > getImageCount() && !items.contains(addItem)) {
                items.add(addItem);
            }
        }
        notifyDataSetChanged();
    }

    public void setAddEnabled(boolean addEnable) {
        // An unchanged value returns at once; no notify call is made on either path.
        if (this.addEnabled == addEnable)
            return;
        if (addEnable) {
            if (!items.contains(addItem) && maxCount > getImageCount()) {
                items.add(addItem);
            }
        } else {
            if (items.contains(addItem)) {
                items.remove(addItem);
            }
        }
        this.addEnabled = addEnable;
    }

    /**
     * Inserting at index getImageCount() places the image just before the sentinel. Example: five
     * images plus the sentinel make size 6, the new image goes in at 5, the count reaches 6 and
     * the sentinel is removed. At the cap nothing is added.
     */
    public void addImage(String imgPath) {
        if (maxCount == getImageCount())
            return;
        ImageItem item = new ImageItem(imgPath, null);
        if (isAddEnabled()) {
            items.add(getImageCount(), item);
            if (maxCount == getImageCount())
                items.remove(addItem);
        } else {
            items.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new cell is inflated and the shared click listener wired to its delete icon; recycled
        // cells reuse the holder stored in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_image, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.image_del);
            ViewUtils.setClickListener(holder.deleteView, clickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding goes on only when the position equals the parent's current child count;
        // otherwise the view is returned without rebinding.
        if (parent.getChildCount() != position) {
            return convertView;
        }

        // The tag carries the row index that the click listener reads; the icon stays hidden until
        // a bitmap is shown and adding is enabled.
        holder.deleteView.setTag(position);
        holder.deleteView.setVisibility(View.INVISIBLE);
        if (isAddPosition(position)) {
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.imageView.setImageResource(R.drawable.icon_add_picture);
        } else {
            // Clears any bitmap left from a recycled cell before the new image is set or loaded.
            holder.imageView.setImageBitmap(null);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap bitmap = getBitmap(position);
            if (bitmap != null) {
                if (isAddEnabled()) {
                    holder.deleteView.setVisibility(View.VISIBLE);
                }
                holder.imageView.setImageBitmap(bitmap);
            } else {
                final ViewHolder viewHolder = holder;
                // Holding the item rather than its position means a later insert or removal cannot
                // send the loaded bitmap to another row.
                final ImageItem boundItem = items.get(position);
                // The stored path is turned into a file URI for the loader.
                ImageLoader.getInstance().displayImage(ImageFileUtils.toFileUri(getItem(position)), holder.imageView,
                        new SimpleImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String arg0, View arg1) {
                                viewHolder.progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                                viewHolder.progressBar.setVisibility(View.GONE);
                                // On failure the spinner hides and the cell shows a plain colour
                                // resource.
                                viewHolder.imageView.setImageResource(R.color.viewbgWhiteC9);
                            }

                            @SuppressLint("NewApi")
                            @Override
                            public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                                if (isAddEnabled()) {
                                    viewHolder.deleteView.setVisibility(View.VISIBLE);
                                }
                                // Caches the result into the item captured for this bind.
                                boundItem.setBitmap(arg2);
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }
                        });

            }
        }
        return convertView;
    }

    /**
     * Shared by the delete icons and both dialog buttons, which are told apart by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.image_del:
                int index = (Integer) v.getTag();
                confirmDelete(index);
                break;
                case R.id.cancel_btn:
                    dialog.dismiss();
                    break;
                case R.id.ok_btn:
                    // The index stored by confirmDelete picks the row to remove.
                    removeAt((Integer) dialog.getType());
                    dialog.dismiss();
                    break;
            }

        }
    };

    /**
     * A new dialog is built on each call; its window is centred and sized to dialogWidth before it
     * is shown.
     */
    private void showDialog(String title, String content) {
        dialog = new ConfirmDialog(context);
        dialog.setContent(title, content, clickListener, clickListener);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.width = dialogWidth;
        window.setAttributes(wl);
        dialog.show();
    }

    /**
     * Pairs a path with the bitmap cached after loading; a null bitmap makes getView load the
     * path.
     */
    public class ImageItem {
        private String path;

        public ImageItem() {
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        private Bitmap bitmap;

        public ImageItem(String path, Bitmap bitmap) {
            this.path = path;
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Stored in each cell's tag so views are looked up once per inflation.
     */
    public class ViewHolder {
        ImageView imageView;
        ProgressBar progressBar;
        ImageView deleteView;
    }
}
