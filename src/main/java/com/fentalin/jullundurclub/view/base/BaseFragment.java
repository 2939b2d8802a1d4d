/*
 * Keeps one lazily built, non-cancellable progress dialog per fragment and reuses it across
 * showProgress and hideProgress. Errors go to a long toast.
 */
package com.fentalin.jullundurclub.view.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: the loading indicator and the error message that the view
 * interfaces ask for.
 */
public class BaseFragment extends Fragment {

    protected ProgressDialog progressDialog;

    public void showProgress() {
        // A ProgressDialog needs an activity, so a detached fragment shows nothing.
        if (getActivity() == null) {
            return;
        }
        // The dialog is built only on the first call. Later calls just show the same instance
        // again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // The isShowing check makes hide without a prior show, or a double hide, a no-op.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showError(String message) {
        // A null context or null message shows nothing.
        if (getContext() != null && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
