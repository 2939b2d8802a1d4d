/*
 * Gson holder for a payment reply wrapping a PaymentResult together with a status, a message and
 * two loosely typed codes; toString renders all five fields in one line.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse1{

	/**
	 * Declared as Object, so Gson stores whatever JSON type arrives, such as a String, a Double
	 * for any number, a Boolean, a List or a map. Callers must check the runtime type before
	 * casting.
	 */
	@SerializedName("errorCode")
	private Object errorCode;

	@SerializedName("message")
	private String message;

	@SerializedName("responseCode")
	private Object responseCode;

	@SerializedName("result")
	private PaymentResult result;

	/**
	 * As a primitive int, a missing status key reads as 0, which looks the same as an explicit 0
	 * from the server.
	 */
	@SerializedName("status")
	private int status;

	/**
	 * Concatenation calls result's own toString, or prints null when it is absent, so how much
	 * nested detail shows depends on PaymentResult.
	 */
	@Override
 	public String toString(){
		return 
			"PaymentResponse1{" + 
			"result = '" + result + '\'' + 
			",errorCode = '" + errorCode + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			",responseCode = '" + responseCode + '\'' + 
			"}";
		}

	public Object getErrorCode(){
		return errorCode;
	}

	public String getMessage(){
		return message;
	}

	public Object getResponseCode(){
		return responseCode;
	}

	public PaymentResult getResult(){
		return result;
	}

	public int getStatus(){
		return status;
	}

	public void setErrorCode(Object errorCode){
		this.errorCode = errorCode;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setResponseCode(Object responseCode){
		this.responseCode = responseCode;
	}

	public void setResult(PaymentResult result){
		this.result = result;
	}

	public void setStatus(int status){
		this.status = status;
	}
}
