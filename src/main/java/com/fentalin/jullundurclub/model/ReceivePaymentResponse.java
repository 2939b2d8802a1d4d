/*
 * Carries a three-field reply that Gson fills from the capitalised keys Status, ErrMsg and VNum. A
 * missing or null Status leaves false.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

public class ReceivePaymentResponse{

	@SerializedName("ErrMsg")
	private String errMsg;

	@SerializedName("Status")
	private boolean status;

	@SerializedName("VNum")
	private String vNum;

	@Override
 	public String toString(){
		// Prints status before errMsg, which differs from the declaration order.
		return 
			"ReceivePaymentResponse{" +
			"status = '" + status + '\'' + 
			",errMsg = '" + errMsg + '\'' + 
			",vNum = '" + vNum + '\'' + 
			"}";
		}

	public String getErrMsg() {
		return errMsg;
	}

	public String getVNum() {
		return vNum;
	}

	public boolean isStatus() {
		return status;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setVNum(String vNum) {
		this.vNum = vNum;
	}
}
