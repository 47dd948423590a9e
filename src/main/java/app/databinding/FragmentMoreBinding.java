/*
 * Looks up the seven cards of a links layout by id when constructed and hands back the root it was
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wealthappdistributors.wealthapp.R;

/**
 * The view binding of fragment_more: a card for each link of the "More" tab.
 */
public final class FragmentMoreBinding implements ViewBinding {

    /**
     * Whatever view was passed to the constructor; after inflate with attachToParent true, this is
     * parent.
     */
    private final View root;
    public final CardView cvTerm;
    public final CardView cvAboutUs;
    public final CardView cvPrivacy;
    public final CardView cvSchemeOffre;
    public final CardView cvCommission;
    public final CardView cvCommissionDisclosure;
    public final CardView cvCodeConduct;

    /**
     * Public, so a caller can bind an already inflated view; an id missing from that view leaves
     * its card null.
     */
    public FragmentMoreBinding(View root) {
        this.root = root;
        cvTerm = root.findViewById(R.id.cvTerm);
        cvAboutUs = root.findViewById(R.id.cv_about_us);
        cvPrivacy = root.findViewById(R.id.cvPrivacy);
        cvSchemeOffre = root.findViewById(R.id.cvSchemeOffre);
        cvCommission = root.findViewById(R.id.cvCommission);
        cvCommissionDisclosure = root.findViewById(R.id.cvCommissionDisclosure);
        cvCodeConduct = root.findViewById(R.id.cvCodeConduct);
    }

    /**
     * When attachToParent is true, LayoutInflater returns parent, so the cards are then searched
     * for in all of parent.
     */
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMoreBinding(inflater.inflate(R.layout.fragment_more, parent, attachToParent));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
