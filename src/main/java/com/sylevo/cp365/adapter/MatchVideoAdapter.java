/*
 * Binds highlight videos to rows showing thumbnail, name and duration text, and hands the tapped
 * video to an optional VideoClickListener. While no listener is set, taps do nothing.
 */
package com.sylevo.cp365.adapter;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.MatchCollectVideoBinding;
import com.sylevo.cp365.caibodata.MatchAnalysisBasketballData;
import com.sylevo.cp365.helper.ImageHelper;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import java.util.List;

public class MatchVideoAdapter extends SingleLayoutAdapter<MatchCollectVideoBinding> {
    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    private List<MatchAnalysisBasketballData.LiveUrlBean.VideoJiJinUrlListBean> videos;
    private VideoClickListener clickListener;
    private String title;

    public MatchVideoAdapter(List<MatchAnalysisBasketballData.LiveUrlBean.VideoJiJinUrlListBean> videos, String title) {
        super(R.layout.item_match_collect_video);
        this.videos = videos;
        this.title = title;
    }

    public void setClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindItem(BindingViewHolder<MatchCollectVideoBinding> holder, int position) {
        MatchAnalysisBasketballData.LiveUrlBean.VideoJiJinUrlListBean matchVideo = videos.get(position);
        // The default team image serves as both the placeholder and the error image.
        ImageHelper.loadImage(holder.binding.videoBg.getContext(), matchVideo.getVideo_image(), holder.binding.videoBg, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
        holder.binding.matchVideoTitle.setText(matchVideo.getVideo_name());
        holder.binding.videoTime.setText(matchVideo.getVideo_time());

        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks.
        holder.binding.rootLayout.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onVideoClick(matchVideo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface VideoClickListener {
        void onVideoClick(MatchAnalysisBasketballData.LiveUrlBean.VideoJiJinUrlListBean matchVideo);
    }
}
