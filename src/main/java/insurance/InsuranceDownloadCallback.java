/*
 * Handles the byte body of an insurance download by writing it to shared storage and then showing
 * the host activity's download dialog, or a toast on failure. On Android R and above the bytes go
 * into a new MediaStore row through a file descriptor, and the row's pending flag is cleared
 * afterwards; older versions write into a folder under the public Downloads directory. The file
 * name comes from Content-Disposition in the static NetworkUtils.responseHeaders map, so that map
 * must hold this response's headers when onResponse runs. The progress dialog is dismissed for a
 * null body, a save and a failure alike, unless the host is finishing.
 */
package insurance;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import com.android.volley.Response;
import com.wealthappdistributors.wealthapp.R;

import common.NetworkUtils;
import common.ResourceLookup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Download callback for Insurance
 **/

public final class InsuranceDownloadCallback implements Response.Listener<byte[]> {
    /**
     * Supplies the host activity, the content resolver and the strings; its brokerActivity or
     * clientActivity field chooses which host shows the dialog.
     */
    public final InsuranceHomeFragment fragment;
    /**
     * May be null; each dismissal checks for that, and for a finishing host, first.
     */
    public final ProgressDialog progressDialog;

    public InsuranceDownloadCallback(InsuranceHomeFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(byte[] response) {

        if (response != null) {
            try {
                File newFile;

                // Stays true on Android R and above; only the legacy branch clears it, and that
                // choice decides whether the dialog gets the MediaStore URI.
                boolean savedToMediaStore = true;
                // Stays empty when the header has no "filename"; the legacy branch then falls back
                // to a generated name through the path check below.
                String filename = "";
                Uri contentUri = null;
                // The name is the text after the first '=' in Content-Disposition, unquoted, prefixed
                // with the file prefix and "_". For example, "filename=a.pdf" gives prefix_a.pdf. A
                // missing header ends in the outer catch: nothing is saved and no dialog is shown.
                String contentDisposition = (NetworkUtils.responseHeaders.get("Content-Disposition"));

                if (contentDisposition.contains("filename")) {
                    // Only parts[1] is used, so text after a second '=' is lost:
                    // filename="a=b.pdf" gives parts[1] = "a, which becomes prefix_a. A header
                    // with "filename" but no '=' throws here and ends in the outer catch with the
                    // error toast.
                    String[] parts = contentDisposition.split("=");
                    filename = ResourceLookup.getFilePrefix() + "_" + parts[1].replace("\"", "");
                }

                // VERSION_CODES.R is API 30; from there the file goes through MediaStore instead
                // of a direct path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    ContentValues values = ResourceLookup.getDownloadValues(filename);

                    ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                    try {
                        // Inserts into the external Files collection with the values built from
                        // the file name; the returned URI is the target of both the write and the
                        // later update.
                        contentUri = contentResolver.insert(MediaStore.Files.getContentUri("external"),
                                values);
                        ParcelFileDescriptor pfd = fragment.requireActivity().getContentResolver().
                                openFileDescriptor(contentUri, "w"); // get the output stream
                        FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                        try {
                            out.write(response);
                        } finally {
                            // Both are closed even when the write throws, and before the row is
                            // updated.
                            out.close();
                            pfd.close();
                        }
                        // Cleared so that the update sends only the IS_PENDING change, not the
                        // insert values again; 0 marks the item as finished for other apps.
                        values.clear();
                        values.put(MediaStore.Video.Media.IS_PENDING, 0);
                        fragment.requireActivity().getContentResolver().update(contentUri, values, null, null);
                    } catch (IOException e) {
                        // Removes the inserted row so that a failed write leaves no empty entry.
                        // The failure is then told, not a download.
                        if (contentUri != null) {
                            contentResolver.delete(contentUri, null, null);
                        }
                        throw e;
                    } finally {
                        // This File wraps the content URI path rather than a filesystem path; the
                        // dialog also receives contentUri.
                        newFile = contentUri == null ? null : new File(contentUri.getPath());
                    }

                } else {

                    File newFolder = null;

                    try {
                        // Legacy path: files go into an Example_Docs folder under the public
                        // Downloads directory, which is created when missing.
                        newFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Example_Docs/");
                        if (!newFolder.isDirectory()) {
                            newFolder.mkdirs();
                        }

                        newFile = new File(newFolder, filename);
                        // Rejects any name whose canonical path leaves the folder. For example
                        // "../x.pdf" resolves to Downloads/x.pdf, and an empty name resolves to
                        // the folder itself; neither starts with the folder path plus a separator,
                        // so the catch below uses a generated name.
                        if (!newFile.getCanonicalPath().startsWith(newFolder.getCanonicalPath() + File.separator)) {
                            throw new IOException("Invalid file name: " + filename);
                        }
                        // Returns false without error when the file already exists; the stream
                        // below then overwrites it.
                        newFile.createNewFile();
                    } catch (Exception e) {
                        // The fallback name is "insurance", then the current time in milliseconds,
                        // then ".pdf", as in insurance<millis>.pdf; any failure above, including
                        // the path check, lands here.
                        filename = "insurance" + Calendar.getInstance().getTime().getTime() + ".pdf";

                        // Built again because the failure may have come before newFolder was
                        // assigned; if this attempt also fails, the exception reaches the outer
                        // catch.
                        newFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Example_Docs/");
                        if (!newFolder.isDirectory()) {
                            newFolder.mkdirs();
                        }

                        newFile = new File(newFolder, filename);
                        newFile.createNewFile();
                    }
                    // Opening the stream truncates any existing file of the same name before the
                    // write.
                    FileOutputStream fos = new FileOutputStream(newFile);
                    try {
                        fos.write(response);
                    } finally {
                        fos.close();
                    }
                    savedToMediaStore = false;
                }

                // A non-null brokerActivity means a broker host; otherwise the client host, set by
                // the fragment's onAttach, shows the dialog.
                if (fragment.brokerActivity != null) {
                    if (savedToMediaStore) {
                        fragment.brokerActivity.showDownloadDialog(fragment.requireActivity(), fragment.getString(R.string.txt_successfully), fragment.getString(R.string.txt_insurance_download_successfully), "pdf", newFile, contentUri);
                    } else {
                        // Legacy saves have no MediaStore row, so no content URI is passed and
                        // newFile points at the real file.
                        fragment.brokerActivity.showDownloadDialog(fragment.requireActivity(), fragment.getString(R.string.txt_successfully), fragment.getString(R.string.txt_insurance_download_successfully), "pdf", newFile, Uri.parse(""));
                    }
                } else {
                    if (savedToMediaStore) {
                        // The client activity itself is passed as the context, where the broker
                        // case uses requireActivity().
                        fragment.clientActivity.showDownloadDialog(fragment.clientActivity, fragment.getString(R.string.txt_successfully), fragment.getString(R.string.txt_insurance_download_successfully), "pdf", newFile, contentUri);
                    } else {
                        fragment.clientActivity.showDownloadDialog(fragment.clientActivity, fragment.getString(R.string.txt_successfully), fragment.getString(R.string.txt_insurance_download_successfully), "pdf", newFile, Uri.parse(""));
                    }
                }

            } catch (Exception e) {
                // the progress dialog is dismissed in finally
                Toast.makeText(fragment.requireActivity(), R.string.txt_something_went_wrong, Toast.LENGTH_SHORT).show();
            } finally {
                // Runs after success and after failure, so the dialog closes either way; a
                // finishing host is left alone.
                if (fragment.brokerActivity != null) {
                    if (!fragment.brokerActivity.isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } else {
                    if (!fragment.clientActivity.isFinishing() && progressDialog != null)
                        progressDialog.dismiss();
                }
            }
        } else {
            // A null body saves nothing and shows neither a dialog nor a toast; only the progress
            // dialog is dismissed.
            if (fragment.brokerActivity != null) {
                if (!fragment.brokerActivity.isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            } else {
                if (!fragment.clientActivity.isFinishing() && progressDialog != null)
                    progressDialog.dismiss();
            }
        }
    }
}
