/*
 * RecyclerView adapter for a photo grid whose items are Uri strings; each bind parses one and
 * loads it with Glide into a square image. The editable flag, read when a holder is created,
 * decides whether rows get a click listener; a click then removes the photo from photos and
 * animates the removal. photos is the list object the caller passed in, so the caller sees the
 * removals.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarelia.wizard.app.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The profile's photo grid: square pictures loaded from Uri strings. An editable grid removes a
 * photo from the list when it is clicked.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    public Context context;
    public List<String> photos;
    /**
     * Checked in each ViewHolder constructor, so changing it later affects only holders created
     * afterwards.
     */
    public boolean editable;

    public PostAdapter(Context context, List<String> photos, boolean editable) {
        this.context = context;
        this.photos = photos;
        this.editable = editable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_photo, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, and each bind loads the photo for the current position over the
        // old one.
        Glide.with(context).load(Uri.parse(photos.get(position))).into(holder.photoImage);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Inner, not static, so it can read editable and photos and call notifyItemRemoved on its
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView photoImage;

        public ViewHolder(View v) {
            super(v);
            photoImage = v.findViewById(R.id.itemProfilePhotoIv);
            if (editable) {
                v.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A row already being removed has no position.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Example: with photos [a, b, c], clicking b removes index 1 and leaves [a, c];
                // notifyItemRemoved(1) then moves c up and keeps the other rows' positions in
                // step.
                photos.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * An image as high as it is wide.
     */
    public static class SquareImageView extends ImageView {

        /**
         * Layout inflation calls this two-argument constructor, which lets the view be used in
         * XML.
         */
        public SquareImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec measures the height the same way as the
            // width; e.g. exactly 120px wide gives 120px tall.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
