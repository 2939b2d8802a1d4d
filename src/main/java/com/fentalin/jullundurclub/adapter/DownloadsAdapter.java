/*
 * Lists downloadable documents by description in a RecyclerView and, on a row tap, hands the
 * item's link to whatever app handles it through an ACTION_VIEW intent. Two helpers sit alongside:
 * openPdf opens a named file from the app's own external Downloads folder through a FileProvider
 * URI and a chooser, and downloadFile queues a link with the system DownloadManager into the
 * public Downloads folder. Each helper works from the arguments passed to it, not from the
 * response list.
 */
package com.fentalin.jullundurclub.adapter;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.model.downloads.DownloadsResponse;

import java.io.File;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.SportsViewHolder> {


    private DownloadsResponse downloadsResponse;
    Context context;


    FragmentManager fragmentManager;
    private String downloadUrl;
    ProgressDialog mProgressDialog;

    public DownloadsAdapter(Context context, DownloadsResponse downloadsResponse, FragmentManager fragmentManager) {
        this.downloadsResponse = downloadsResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public SportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sports_item, parent, false);
        return new SportsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportsViewHolder holder, final int position) {
        // Row text is the item description at this position in getOrderDetails().
        holder.sportsName.setText(downloadsResponse.getOrderDetails().get(position).getDescription());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getImage_name() is parsed as a full URI. A missing link, or one no activity
                // handles, only shows a toast.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(downloadsResponse.getOrderDetails().get(position).getImage_name())));
                } catch (ActivityNotFoundException | NullPointerException e) {
                    Toast.makeText(context, "This file can't be opened", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Builds a content URI for fileName under the app-specific external Downloads folder using the
     * authority packageName + ".provider", which must be declared with a path covering that folder
     * or getUriForFile throws.
     */
    public void openPdf(Context context, String fileName) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);

        Uri pdfUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfUri, "application/pdf");

        PackageManager pm = context.getPackageManager();
        // The availability check queries a type-only PDF intent rather than the content URI
        // intent, so it asks only whether any PDF viewer is installed.
        Intent pdfTypeIntent = new Intent(Intent.ACTION_VIEW);
        pdfTypeIntent.setType("application/pdf");
        // The chooser wraps the data intent, so the user is asked to pick a viewer each time.
        Intent chooser = Intent.createChooser(intent, "Choose");
        if (pm.queryIntentActivities(pdfTypeIntent, 0).size() > 0) {
            try {
                context.startActivity(chooser);
            } catch (Throwable th) {
                Toast.makeText(context, th.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "PDF apps are not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queues a download of downloadUrl into the public Downloads folder, titled and saved as fileName.
     * Progress is shown only through the system notification.
     */
    private void downloadFile(String downloadUrl, String fileName) {
        DownloadManager dm;
        // The public Downloads folder is created if missing; when it already exists mkdirs returns
        // false and nothing else changes.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File folder = new File(root);

        folder.mkdirs();
        dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downloadUrl);
        // Saves under fileName in the public Downloads folder and keeps the notification visible
        // both during the download and after it completes.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(fileName).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        Log.d("Download1>>>", String.valueOf(request));
        // The download id returned by enqueue is not kept, so this code cannot later query or
        // cancel the download.
        dm.enqueue(request);


    }

    @Override
    public int getItemCount() {
        // Row count is the order details list size; a null list throws.
        return downloadsResponse.getOrderDetails().size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sportsName)
        TextView sportsName;

        public SportsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
