/*
 * Shows the gym's training videos as a paged list and opens a tapped video in another app.
 * onCreate builds the presenter, then the RecyclerView, then calls loadData, which asks for the
 * first ten videos. showGymVideos replaces the list with a first page, and showGymVideoPage
 * appends a later one. The scroll listener treats videoOffset as the number of videos asked for so
 * far. Once the list holds that many and is scrolled to its end, loadMoreVideos raises videoOffset
 * by ten and requests the next page. The adapter and both result callbacks share the one videos
 * list, so every change to it is followed by notifyDataSetChanged.
 */
package com.telderix.cobranded.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telderix.cobranded.adapters.VideoPlayerListAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.layoutmanager.LoadMoreScrollListener;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.gymvideo.GymVideoPresenter;
import com.telderix.cobranded.gymvideo.GymVideoView;
import com.telderix.cobranded.model.gymvideo.GymVideoResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayListActivity extends BaseActivity implements GymVideoView, VideoPlayerListAdapter.OnVideoClickListener {

    /**
     * Page size: every request, first or later, asks for this many videos.
     */
    private static final int TAKE_VIDEOS = 10;

    @BindView(R.id.video_list_rv)
    RecyclerView mVideoListRv;
    @BindView(R.id.pagination_layout)
    RelativeLayout mPaginationLayout;
    @BindView(R.id.no_videos_tv)
    BygTextView mNoVideosTv;

    private List<GymVideoResponse.VideoData> videos = new ArrayList<>();
    private VideoPlayerListAdapter adapter;
    private GymVideoPresenter presenter;
    /**
     * Videos asked for so far. The scroll listener only pages when the list holds at least this
     * many, so a short page ends paging: if the first load returns 7 videos, 7 < 10 and no more
     * requests are made.
     */
    private int videoOffset;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        // Resetting to one page lets a reload start paging again from the top.
        videoOffset = TAKE_VIDEOS;
        presenter.loadGymVideos(0, TAKE_VIDEOS);
    }

    private void loadMoreVideos(int offset) {
        // Raised before the reply arrives, so scroll events during the load see fewer items than
        // requested and don't ask twice: with 10 shown, videoOffset becomes 20 and 10 >= 20 fails.
        videoOffset += TAKE_VIDEOS;
        mPaginationLayout.setVisibility(View.VISIBLE);
        // offset is the item count when the end was reached, so the next page starts right after
        // the last video shown.
        presenter.refreshGymVideos(offset, TAKE_VIDEOS);
    }

    private void initPresenter() {
        presenter = new GymVideoPresenter(new ApiRequestManager(this), this);
    }

    private void setupRecyclerView() {
        adapter = new VideoPlayerListAdapter(videos, this, this);
        mVideoListRv.addItemDecoration(new RecyclerDividerDecoration(this));
        mVideoListRv.setLayoutManager(new LinearLayoutManager(this));
        mVideoListRv.setAdapter(adapter);
        mVideoListRv.addOnScrollListener(scrollListener);
    }

    /**
     * A field initializer runs before onCreate, so the listener already exists when
     * setupRecyclerView attaches it.
     */
    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        protected int getRequestedCount() {
            return videoOffset;
        }

        @Override
        protected void loadMore(int offset) {
            loadMoreVideos(offset);
        }
    };

    @Override
    public void showGymVideos(GymVideoResponse gymVideoResponse) {
        // A null or failed response leaves the current list and empty message as they are.
        if (gymVideoResponse != null && gymVideoResponse.mStatus) {
            videos.clear();
            if (gymVideoResponse.mVideoDataList != null) {
                videos.addAll(gymVideoResponse.mVideoDataList);
            }
            adapter.notifyDataSetChanged();
            // The empty message shows only after a successful response with no videos.
            mNoVideosTv.setVisibility(videos.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showGymVideoPage(GymVideoResponse gymVideoResponse) {
        // The spinner is hidden for any reply, failed or empty included. An empty page adds
        // nothing, and because videoOffset already exceeds the list size, paging stops.
        mPaginationLayout.setVisibility(View.GONE);
        if (gymVideoResponse != null && gymVideoResponse.mStatus && gymVideoResponse.mVideoDataList != null
                && gymVideoResponse.mVideoDataList.size() > 0) {
            videos.addAll(gymVideoResponse.mVideoDataList);
            adapter.notifyDataSetChanged();
        }
    }

    // The video plays in whatever app opens its address
    @Override
    public void onVideoClick(GymVideoResponse.VideoData video) {
        // Videos without an address are ignored on tap.
        if (video != null && !TextUtils.isEmpty(video.mVideoUrl)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.mVideoUrl)));
            } catch (ActivityNotFoundException e) {
                showToast(getString(R.string.error_message));
            }
        }
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_list);
        setToolbarTitle(getString(R.string.training_videos_title));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);

        // The order matters: loadData needs the presenter, and results need the adapter.
        initPresenter();
        setupRecyclerView();
        loadData();
    }
}
