package calc.sipdelay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.wealthappdistributors.wealthapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares a calculator's result as a picture: the whole scroll view, with the header and the
 * branding footer that the share tap made visible, is drawn into a bitmap, saved as a PNG in the
 * cache that the app's FileProvider shares and sent through the share chooser; then the header and
 * footer are hidden again.
 */
public final class ShareSnapshotTask implements Runnable {

    private final Fragment fragment;
    private final ScrollView scrollView;
    private final View header, footer;
    private final SipCalculatorFragment sip;
    private final DelaySipCalculatorFragment delay;

    public ShareSnapshotTask(SipCalculatorFragment fragment) {
        this.fragment = fragment;
        sip = fragment;
        delay = null;
        scrollView = fragment.scrollView;
        header = fragment.headerLayout;
        footer = fragment.footerLayout;
    }

    public ShareSnapshotTask(DelaySipCalculatorFragment fragment) {
        this.fragment = fragment;
        sip = null;
        delay = fragment;
        scrollView = fragment.scrollView;
        header = fragment.contentLayout;
        footer = fragment.footerLayout;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        View content = scrollView.getChildAt(0);
        int height = Math.max(1, content.getHeight()), width = Math.max(1, content.getWidth());
        Bitmap bitmap = sip != null ? sip.captureScrollView(scrollView, height, width) : delay.captureScrollView(scrollView, height, width);
        header.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);

        Context context = fragment.requireContext();
        File dir = new File(context.getCacheDir(), "shared");
        File png = new File(dir, "calculator.png");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", png);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, image)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.share)));
    }
}
