package com.fentalin.jullundurclub.presenter;

public interface RegisterPresenter {
    /**
     * The confirmation password is sent along with the password.
     */
    void registerUser(String newUserName, String newUserEmail, String newUserMobile, String newUserAdress, String newUserDob, String newUserGender, String newUserPassword, String confirmPassword);
}
