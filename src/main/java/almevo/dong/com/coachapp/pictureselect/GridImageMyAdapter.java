/*
 * Subclass that changes nothing: construction passes straight to GridImageAdapter, so counting,
 * the add cell, deletes and clicks all behave as they do there.
 */
package almevo.dong.com.coachapp.pictureselect;

import android.content.Context;

/**
 * Grid of the coach's own album in MyAlbumFragment. Its caller uses it exactly as the
 * certificate-photo grid uses GridImageAdapter (same listener, list and limit calls), so it shares
 * that behaviour; GridImageMyAdapter.onAddPicClickListener is the inherited interface.
 */
public class GridImageMyAdapter extends GridImageAdapter {

    public GridImageMyAdapter(Context context, onAddPicClickListener addPicClickListener) {
        super(context, addPicClickListener);
    }
}
