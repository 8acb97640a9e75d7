/*
 * Binds picked images into a grid of item_grid_image cells, followed by an add cell while the
 * count is below selectMax. list is the shared state: picker results come in through setList,
 * delete taps remove entries from it and rebind, and getData returns it. Taps on images go to the
 * optional OnItemClickListener, and taps on the add cell go to the onAddPicClickListener given to
 * the constructor.
 */
package almevo.dong.com.coachapp.pictureselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;

/**
 * Grid of picked images. Each picked image is shown with a delete button; while fewer than the
 * maximum are picked, a last "add" cell asks the caller to open the picker. The adapter works on
 * the list it is given, so removals show in the caller's list too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Only the position equal to list.size() is TYPE_ADD.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    /**
     * Called when the "add" cell is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final LayoutInflater inflater;
    private final onAddPicClickListener addPicClickListener;
    /**
     * Empty until setList is called; after that it is the caller's own list object.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default limit, changed through setSelectMax.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    /**
     * The adapter does not rebind by itself, so the caller must notify it if the grid is already
     * shown.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra cell for adding while below the limit. Example: with the limit 9, 3 images
        // give 4 cells, the last one adding; 9 images give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // At full capacity no position equals list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; binding decides the image and whether delete shows.
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Delete is hidden because a recycled picture cell may have shown it.
            holder.image.setImageResource(R.drawable.ic_add_image);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter only reports the tap; opening the picker is the caller's job.
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        Glide.with(holder.itemView).load(shownPath(list.get(position))).centerCrop().into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because earlier deletes shift cells after they
                // were bound. NO_POSITION means the cell is being removed.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // The "add" cell may come back, so the whole grid is rebound.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the current position, which is also the image's index in getData().
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The compressed file when there is one, else the cropped one, else the original path (a
     * local file or a server URL).
     */
    private static String shownPath(LocalMedia media) {
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        if (media.isCut()) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    /**
     * Holds the two image views so that binding skips findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image_grid);
            delete = view.findViewById(R.id.iv_delete_grid);
        }
    }
}
