/*
 * Builds an Android toolbar fragment: it inflates a layout holding a title and seven icons, and
 * sends every icon tap to a single click handler. onAttach records whether the host is a
 * BrokerActivity or a ClientActivity, and the back and search taps use that to decide where to go.
 * updateToolbar picks which icons show, and their images, from the title string and four flags.
 * The view fields stay null until onCreateView runs, so updateToolbar must be called after it.
 * Taps play a short animation, post a task that cancels it one second later, and report the icon
 * to the externally assigned clickListener.
 */
package lorvabex.client.fragments.others;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import common.SessionManager;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.utils.BaseFragment;

public class ToolbarFragment extends BaseFragment implements
        View.OnClickListener {

    public View rootView;
    public TextView titleView;


    /**
     * Assigned in onCreateView and null before it; several of these get different images depending
     * on the title passed to updateToolbar.
     */
    public ImageView refreshIcon, backIcon, shareIcon, searchIcon, fatcaInfoIcon, pdfIcon, excelIcon;
    public ClientActivity clientActivity;
    public BrokerActivity brokerActivity;
    /**
     * Assigned from outside. The refresh and fatca-info taps call it with no null check, so it
     * must be set before those icons can be tapped.
     */
    public ToolbarClickListener clickListener;

    public ToolbarFragment() {
    }

    /**
     * Receives the tapped ImageView itself, so an implementer tells icons apart by comparing it
     * against this fragment's public icon fields.
     */
    public interface ToolbarClickListener {
        public void onIconClick(ImageView icon);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.frag_toolbar, container, false);

        titleView = rootView.findViewById(R.id.tv_toolbar_title);
        refreshIcon = rootView.findViewById(R.id.iv_refresh);
        backIcon = rootView.findViewById(R.id.ivBack);
        shareIcon = rootView.findViewById(R.id.iv_share);
        searchIcon = rootView.findViewById(R.id.iv_search);
        fatcaInfoIcon = rootView.findViewById(R.id.iv_fatca_info);
        pdfIcon = rootView.findViewById(R.id.iv_pdf_download);
        excelIcon = rootView.findViewById(R.id.iv_excel_download);


        refreshIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        // Looks up the same view already stored in searchIcon, so the effect matches
        // searchIcon.setOnClickListener(this).
        rootView.findViewById(R.id.iv_search).setOnClickListener(this);
        fatcaInfoIcon.setOnClickListener(this);
        pdfIcon.setOnClickListener(this);
        excelIcon.setOnClickListener(this);

        return rootView;
    }


    /**
     * Later blocks overwrite the visibility and images set by earlier ones, so their order
     * matters. title is dereferenced by each comparison and must not be null. For example, with
     * title equal to aum_report and showBackIcon false, the share icon ends up visible with
     * filter_icon even when showShareIcon is false.
     */
    public final void updateToolbar(String title, boolean showBackIcon, boolean showShareIcon, boolean showExcelDownloadIcon, boolean showRefreshIcon) {
        if (showShareIcon) {
            shareIcon.setImageResource(R.mipmap.ic_share);
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            shareIcon.setVisibility(View.GONE);
        }

        // The search and fatca-info icons are always hidden by this method; they only reappear if
        // other code changes their visibility.
        searchIcon.setVisibility(View.GONE);
        fatcaInfoIcon.setVisibility(View.GONE);

        if (showBackIcon) {
            // The slide is cancelled after 1000 ms by ShareAnimationTask, which just cancels
            // whatever animation it is given. The no-argument Handler posts to the calling
            // thread's looper, so this method has to run on the main thread.
            Animation backSlide = AnimationUtils.loadAnimation(requireContext(),
                    R.anim.left_from_right);
            backIcon.startAnimation(backSlide);


            Handler handler = new Handler();
            handler.postDelayed(new ShareAnimationTask(backSlide), 1000);
            backIcon.setVisibility(View.VISIBLE);
        } else {

            // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the title does not
            // shift when the back icon is hidden.
            backIcon.setVisibility(View.INVISIBLE);
        }

        if (showRefreshIcon) {
            refreshIcon.setVisibility(View.VISIBLE);
        } else {
            refreshIcon.setVisibility(View.GONE);
        }

        // These title tests ignore case, unlike the later blocks, which use equals. Because of the
        // parentheses, the txt_video_kyc_status title shows filter_1 even when
        // showExcelDownloadIcon is false. With the flag true and no title match, the plain PDF
        // image is used.
        if (showExcelDownloadIcon && title.equalsIgnoreCase(getResources().getString(R.string.my_documents))) {
            pdfIcon.setVisibility(View.VISIBLE);
            pdfIcon.setImageResource(R.mipmap.ic_add_fundpick);
        } else if (showExcelDownloadIcon && title.equalsIgnoreCase(getResources().getString(R.string.toolBar_title_notifications))) {
            pdfIcon.setVisibility(View.VISIBLE);
            pdfIcon.setImageResource(R.mipmap.ic_clear_notification);
        } else if (showExcelDownloadIcon && title.equalsIgnoreCase(getResources().getString(R.string.capital_gain))) {
            pdfIcon.setVisibility(View.VISIBLE);
            pdfIcon.setImageResource(R.mipmap.ic_download_report);
        } else if ((showExcelDownloadIcon && title.equalsIgnoreCase(getResources().getString(R.string.txt_Myorder)))
                || title.equalsIgnoreCase(getString(R.string.txt_video_kyc_status))) {
            pdfIcon.setVisibility(View.VISIBLE);
            pdfIcon.setImageResource(R.drawable.filter_1);
        } else if (!showExcelDownloadIcon) {
            pdfIcon.setVisibility(View.GONE);
        } else {
            pdfIcon.setVisibility(View.VISIBLE);
            pdfIcon.setImageResource(R.mipmap.ic_picture_as_pdf);
        }




        // The Excel icon ends up GONE on both branches; for the capital_gain title only its image
        // is changed.
        if (title.equals(getResources().getString(R.string.capital_gain))) {
            excelIcon.setVisibility(View.GONE);
            excelIcon.setImageResource(R.mipmap.ic_xl_white);
        } else {
            excelIcon.setVisibility(View.GONE);
        }

        if (title.equals(getResources().getString(R.string.aum_report))) {
            // On this report, the share icon becomes a filter button only when no back icon is
            // shown, overriding showShareIcon in either direction.
            if (!showBackIcon) {
                shareIcon.setVisibility(View.VISIBLE);
                shareIcon.setImageResource(R.drawable.filter_icon);
            } else {
                shareIcon.setVisibility(View.GONE);
            }
        }

        // These goal screens replace the share and pdf images chosen above. When a flag is false,
        // its icon keeps the state the earlier blocks gave it.
        if (title.equals(getString(R.string.toolBar_title_goal)) || title.equals(getString(R.string.invest_for_a_purpose))) {
            if (showShareIcon) {
                shareIcon.setVisibility(View.VISIBLE);
                shareIcon.setImageResource(R.mipmap.ic_download_goal);
            }
            if (showExcelDownloadIcon) {
                pdfIcon.setVisibility(View.VISIBLE);
                pdfIcon.setImageResource(R.mipmap.ic_add_goal);
            }
        } else if (title.equals(getString(R.string.toolBar_title_goal_update))
                || title.equals(getString(R.string.goal_summary_details_header_txt))
                || title.equals(getString(R.string.txt_purpose_details))) {
            if (showShareIcon) {
                shareIcon.setVisibility(View.VISIBLE);
                shareIcon.setImageResource(R.mipmap.ic_edit_goal);
            }
            if (showExcelDownloadIcon) {
                pdfIcon.setVisibility(View.VISIBLE);
                pdfIcon.setImageResource(R.mipmap.ic_trace_goal);
            }
        }

        if (title.equals(getString(R.string.toolBar_title_view_note))) {
            shareIcon.setVisibility(View.VISIBLE);
            shareIcon.setImageResource(R.mipmap.ic_edit_goal);
        }

        if (title.equals(getString(R.string.toolBar_title_create_note)) || title.equals(getString(R.string.toolBar_title_edit_note))) {
            shareIcon.setVisibility(View.VISIBLE);
            shareIcon.setImageResource(R.mipmap.ic_tick);
        }

        // An empty title is shown as an empty string.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                Handler handler = new Handler();
                // The 200 ms delay runs the screen switch after the tap returns. Under a broker
                // host clientActivity is null, so nothing opens.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // 75 is the screen code for search
                        if (clientActivity != null) clientActivity.openFragment(75, null);
                    }
                }, 200);
                break;
            case R.id.iv_refresh:
                Animation rotateAnim = AnimationUtils.loadAnimation(requireContext(),
                        R.anim.rotate_anim);
                refreshIcon.startAnimation(rotateAnim);
                Handler refreshHandler = new Handler();
                refreshHandler.postDelayed(new RefreshAnimationTask(rotateAnim), 1000);
                // Called without a null check, unlike the pdf, excel and share branches.
                clickListener.onIconClick(refreshIcon);
                break;
            case R.id.iv_excel_download:
                Animation excelShake = AnimationUtils.loadAnimation(requireContext(),
                        R.anim.shake_anim);
                excelIcon.startAnimation(excelShake);
                Handler excelHandler = new Handler();
                excelHandler.postDelayed(new ExcelAnimationTask(excelShake), 1000);
                if (clickListener != null) clickListener.onIconClick(excelIcon);
                break;
            case R.id.iv_pdf_download:
                Animation pdfShake = AnimationUtils.loadAnimation(requireContext(),
                        R.anim.shake_anim);
                pdfIcon.startAnimation(pdfShake);
                Handler pdfHandler = new Handler();
                pdfHandler.postDelayed(new PdfAnimationTask(pdfShake), 1000);
                if (clickListener != null) clickListener.onIconClick(pdfIcon);
                break;
            case R.id.iv_share:
                Animation shareShake = AnimationUtils.loadAnimation(requireContext(),
                        R.anim.shake_anim);
                shareIcon.startAnimation(shareShake);
                Handler shareHandler = new Handler();
                shareHandler.postDelayed(new ShareAnimationTask(shareShake), 1000);
                if (clickListener != null) clickListener.onIconClick(shareIcon);
                break;
            case R.id.iv_fatca_info:
                clickListener.onIconClick(fatcaInfoIcon);
                break;
            case R.id.ivBack:
                Handler backHandler = new Handler();
                // After 100 ms, a broker host whose title reads txt_choose_arn passes the back tap
                // to the listener instead of performing a back press. Any other broker title, or a
                // client host, calls onBackPressed. If neither host field is set, nothing happens.
                backHandler.postDelayed(new Runnable() {
                    public void run() {
                        if (brokerActivity != null) {
                            if (titleView.getText().toString().equalsIgnoreCase(getString(R.string.txt_choose_arn))) {
                                if (clickListener != null) clickListener.onIconClick(backIcon);
                            } else {
                                brokerActivity.onBackPressed();
                            }
                        } else if (clientActivity != null)
                            clientActivity.onBackPressed();
                    }
                }, 100);
                break;

        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
            SessionManager.getInstance(brokerActivity);
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            SessionManager.getInstance(clientActivity);
        }
    }

    /**
     * Cancels the animation it was built with. It is used both for the back icon's slide and for
     * the share shake. Being a static nested class, it holds no reference to the fragment.
     */
    static final class ShareAnimationTask implements Runnable {
        private final Animation animation;

        ShareAnimationTask(Animation animation) {
            this.animation = animation;
        }

        @Override
        public void run() {
            animation.cancel();
        }
    }

    /**
     * Stops the rotation started by a refresh tap once the posted delay runs out.
     */
    static final class RefreshAnimationTask implements Runnable {
        private final Animation animation;

        RefreshAnimationTask(Animation animation) {
            this.animation = animation;
        }

        @Override
        public void run() {
            animation.cancel();
        }
    }

    /**
     * Stops the pdf icon's shake when the posted delay runs out.
     */
    static final class PdfAnimationTask implements Runnable {
        private final Animation animation;

        PdfAnimationTask(Animation animation) {
            this.animation = animation;
        }

        @Override
        public void run() {
            animation.cancel();
        }
    }

    /**
     * Stops the Excel icon's shake when the posted delay runs out; its body matches the other
     * three tasks.
     */
    static final class ExcelAnimationTask implements Runnable {
        private final Animation animation;

        ExcelAnimationTask(Animation animation) {
            this.animation = animation;
        }

        @Override
        public void run() {
            animation.cancel();
        }
    }

}
