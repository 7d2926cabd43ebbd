/*
 * Lists social link items and picks a row layout for each from its name: "facebook", "instagram"
 * or "twitter", compared after lowercasing. getItemViewType turns the name into 0, 1 or 2,
 * createHolder inflates the matching layout and holder, and bindHolder shows the item's name. When
 * a row is clicked, its holder reads its current position, looks up that item and passes the
 * item's mUrl to the UrlClickListener given in the constructor.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.base.GeneralSocialItem;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class SocialItemAdapter extends RecyclerView.Adapter {

    private List<GeneralSocialItem> items;
    /**
     * Every row click calls this listener, and the holders reach it through the enclosing adapter,
     * so it must be non-null before any click.
     */
    private UrlClickListener clickListener;

    public SocialItemAdapter(List<GeneralSocialItem> items, UrlClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end, null items, null names and any other name fall through to the
        // base method, which returns 0, so such rows get the facebook layout. For example, the
        // name "Twitter" lowercases to "twitter" and gives type 2.
        if (items != null && position < items.size()) {
            GeneralSocialItem item = items.get(position);
            if (item != null && item.mName != null) {
                switch (item.mName.toLowerCase()) {
                    case "instagram":
                        return 1;
                    case "facebook":
                        return 0;
                    case "twitter":
                        return 2;
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder that createHolder returns extends SocialHolder, so the cast holds.
        bindHolder((SocialHolder) holder, position);
    }

    public void bindHolder(SocialHolder holder, int position) {

        // Returns without binding when the list is null or the position is outside it.
        if (items == null || position >= items.size()) {
            return;
        }

        // The holder's class, chosen earlier from the view type, decides which bind runs; each of
        // the three only sets the displayed name.
        if (holder instanceof FaceBookHolder) {
            ((FaceBookHolder) holder).bind(items.get(position).mName);
        } else if (holder instanceof InstaHolder) {
            ((InstaHolder) holder).bind(items.get(position).mName);
        } else if (holder instanceof TwitterHolder) {
            ((TwitterHolder) holder).bind(items.get(position).mName);
        }
    }

    public SocialHolder createHolder(ViewGroup parent, int viewType) {
        // The case numbers must match getItemViewType: 0 is facebook, 1 is instagram and 2 is
        // twitter. Any other value returns null, but getItemViewType only produces 0, 1 or 2.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_social_facebook_item, parent, false);
                return new FaceBookHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_social_insta_item, parent, false);
                return new InstaHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_social_twitter_item, parent, false);
                return new TwitterHolder(view);
        }

        return null;
    }

    public class FaceBookHolder extends SocialHolder {

        @BindView(R.id.name)
        BygTextView mName;

        public FaceBookHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // getAdapterPosition is read when the click happens, so the URL comes from the item
            // now at this row's position, not the item first bound to it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onUrlClick(items.get(getAdapterPosition()).mUrl);
                }
            });
        }

        public void bind(String name){
            if(name != null)
                mName.setText(name);
        }
    }


    public class InstaHolder extends SocialHolder {

        @BindView(R.id.name)
        BygTextView mName;

        public InstaHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onUrlClick(items.get(getAdapterPosition()).mUrl);
                }
            });
        }

        public void bind(String name){
            if(name != null)
                mName.setText(name);
        }
    }

    public class TwitterHolder extends SocialHolder {

        @BindView(R.id.name)
        BygTextView mName;

        public TwitterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onUrlClick(items.get(getAdapterPosition()).mUrl);
                }
            });
        }

        public void bind(String name){
            if(name != null)
                mName.setText(name);
        }
    }


    /**
     * Common base type, so createHolder and bindHolder can handle the three link holders as one
     * type.
     */
    public class SocialHolder extends RecyclerView.ViewHolder{

        public SocialHolder(View view){
            super(view);
        }
    }

    /**
     * The caller implements this to act on the URL of a clicked link row.
     */
    public interface UrlClickListener{

        void onUrlClick(String url);
    }
}
