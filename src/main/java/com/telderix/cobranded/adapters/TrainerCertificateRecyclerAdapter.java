/*
 * Shows a list of TrainerCertification entries, one row for each entry in the trainer tag item
 * layout, with each row reading the name followed by the year. The RecyclerView callbacks forward
 * to createHolder and bindHolder, and the inner holder builds the text.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.trainers.TrainerCertification;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class TrainerCertificateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*************************************************** MEMBER VARIABLES ***************************************************/

    private List<TrainerCertification> certifications;

    /*************************************************** CONSTRUCTORS ***************************************************/

    public TrainerCertificateRecyclerAdapter(List<TrainerCertification> certifications){

        // Kept by reference; getItemCount reads its size directly, so the list must be non-null
        // before the RecyclerView asks for a count.
        this.certifications = certifications;
    }

    /*************************************************** OVERRIDDEN METHODS ***************************************************/

    @Override
    public int getItemCount() {
        return certifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TrainerCertificateViewHolder)holder, position);
    }

    public void bindHolder(TrainerCertificateViewHolder holder, int position){
        // Skips binding when the list is null or the position is past its end.
        if(certifications != null && position < certifications.size())
            holder.bind(certifications.get(position));
    }

    public TrainerCertificateViewHolder createHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_tag_item, parent, false);

        // Every row uses this holder type, so the cast in onBindViewHolder always matches.
        return new TrainerCertificateViewHolder(view);
    }

    /*************************************************** INNER CLASS ***************************************************/

    public class TrainerCertificateViewHolder extends RecyclerView.ViewHolder{

        /*************************************************** MEMBER VARIABLES ***************************************************/

        @BindView(R.id.name)
        BygTextView mName;

        /*************************************************** CONSTRUCTOR ***************************************************/

        public TrainerCertificateViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Text is set only when the entry is non-null, the name is non-null and the year is not 0;
         * it reads as the name, then " - ", then the year. In any other case the view keeps its
         * previous text.
         */
        public void bind(TrainerCertification certification){
            if(certification != null && certification.mName != null && certification.mYear != 0)
                mName.setText(certification.mName + " - "+certification.mYear);
        }
    }
}
