/*
 * Shows a trainer's social links in a list, choosing each row's layout from the item's name, and
 * passes the tapped row's URL to a LinkClickListener. getItemViewType lowercases the name and maps
 * it to a view type. createHolder inflates the layout and holder for that type, and bindHolder
 * writes the name into it. Every holder's click handler reads the adapter's shared items list and
 * listener, and does so when the row is tapped rather than when it is bound.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.trainers.TrainerSocialItem;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class TrainerSocialItemAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero, and the view-type and bind paths guard against
     * it.
     */
    private List<TrainerSocialItem> items;
    /**
     * Called from all three holder click handlers with the mUrl of the item at getAdapterPosition().
     */
    private LinkClickListener listener;


    public TrainerSocialItemAdapter(List<TrainerSocialItem> items, LinkClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // View types: 0 = facebook, 1 = instagram, 2 = twitter
    @Override
    public int getItemViewType(int position) {
        // Matching is case-insensitive because the name is lowercased first, so "Twitter" and
        // "TWITTER" both give 2.
        if (items != null && position < items.size()) {
            TrainerSocialItem item = items.get(position);
            if (item != null && item.mName != null) {
                switch (item.mName.toLowerCase()) {
                    case "twitter":
                        return 2;
                    case "facebook":
                        return 0;
                    case "instagram":
                        return 1;
                    default:
                        break;
                }
            }
        }

        // A bad position, a null item, a null name or an unrecognised name falls through to
        // RecyclerView.Adapter's default of 0, so those rows get the facebook layout and holder.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds BaseSocialHolder subclasses.
        bindHolder((BaseSocialHolder) holder, position);
    }

    /**
     * Picks the branch from the holder's concrete class rather than the view type, and only sets
     * the label text. URLs are not bound here; the click handlers read them from items when
     * tapped. Positions at or past the end are ignored.
     */
    public void bindHolder(BaseSocialHolder holder, int position) {
        if (items != null && position < items.size()) {
            if (holder instanceof FaceBookHolder) {
                ((FaceBookHolder) holder).bindName(items.get(position).mName);
            } else if (holder instanceof InstaHolder) {
                ((InstaHolder) holder).bindName(items.get(position).mName);
            } else if (holder instanceof TwitterHolder) {
                ((TwitterHolder) holder).bindName(items.get(position).mName);
            }
        }

    }

    /**
     * Each layout is inflated with attachToRoot false, because RecyclerView attaches the row view
     * itself.
     */
    public BaseSocialHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_social_facebook_item, parent, false);
                return new FaceBookHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_social_insta_item, parent, false);
                return new InstaHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_social_twitter_item, parent, false);
                return new TwitterHolder(view);
            default:
                return null;
        }


    }

    /**
     * Common supertype, so onBindViewHolder can cast any holder once before bindHolder narrows it.
     */
    public class BaseSocialHolder extends RecyclerView.ViewHolder {

        public BaseSocialHolder(View itemView) {
            super(itemView);
        }
    }

    public class FaceBookHolder extends BaseSocialHolder {
        @BindView(R.id.name)
        BygTextView mName;

        public FaceBookHolder(View itemView) {
            super(itemView);
            // Fills mName through the matching _ViewBinding class. This must run before bindName
            // touches mName.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up when the row is tapped, so the URL follows whatever
                    // item currently sits at getAdapterPosition() in items.
                    listener.onLinkClick(items.get(getAdapterPosition()).mUrl);
                }
            });
        }

        public void bindName(String name) {
            // A null name leaves the existing text, which on a recycled holder is whatever it last
            // showed.
            if (name != null) {
                mName.setText(name);
            }
        }


    }

    public class InstaHolder extends BaseSocialHolder {

        @BindView(R.id.name)
        BygTextView mName;

        public InstaHolder(View itemView) {
            super(itemView);
            // Binds mName the same way as the facebook holder, before any bindName call.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the URL from items at tap time, like the facebook holder.
                    listener.onLinkClick(items.get(getAdapterPosition()).mUrl);
                }
            });
        }

        public void bindName(String name) {
            if (name != null) {
                mName.setText(name);
            }
        }


    }

    public class TwitterHolder extends BaseSocialHolder {


        @BindView(R.id.name)
        BygTextView mName;


        public TwitterHolder(View itemView) {
            super(itemView);
            // Must bind mName before bindName can set text on it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The URL is fetched when the row is tapped, not captured at bind.
                    listener.onLinkClick(items.get(getAdapterPosition()).mUrl);
                }
            });
        }

        public void bindName(String name) {
            if (name != null) {
                mName.setText(name);
            }
        }


    }

    public interface LinkClickListener {
        /**
         * Receives the stored mUrl unchanged; no null or empty check is made before this call.
         */
        void onLinkClick(String url);
    }
}
