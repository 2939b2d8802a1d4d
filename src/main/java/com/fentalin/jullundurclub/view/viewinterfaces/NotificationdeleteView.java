package com.fentalin.jullundurclub.view.viewinterfaces;

public interface NotificationdeleteView extends BaseView {
    void onDeleteSelectedBatch(String message);
}
