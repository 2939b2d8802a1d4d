/*
 * Holds one payment record that Gson reads from or writes to JSON. Gson matches each JSON key to
 * the field that carries that name in @SerializedName, so wire keys such as offer_key,
 * error_Message or pg_TYPE land in camel-cased fields. Most values stay as String, so the caller
 * must parse any amounts, charges or dates. Several fields are typed Object and take whatever
 * shape the JSON holds, while paymentId, postBackParamId, retryCount, createdOn and calledStatus
 * are primitives. Nothing is validated: getters return what Gson or a setter stored, and toString
 * renders every field on one line.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, and Gson uses it before filling fields by
 * reflection. A key absent from the JSON leaves its field at the Java default: null for String and
 * Object, 0 for the numeric fields and false for calledStatus.
 */
public class PaymentResult {

	/**
	 * Gson matches keys exactly and case-sensitively, so a payload that sends Country instead of
	 * country leaves this field null.
	 */
	@SerializedName("country")
	private String country;

	@SerializedName("postUrl")
	private String postUrl;

	@SerializedName("udf10")
	private String udf10;

	@SerializedName("discount")
	private String discount;

	@SerializedName("meCode")
	private String meCode;

	@SerializedName("cardToken")
	private String cardToken;

	@SerializedName("mode")
	private String mode;

	/**
	 * The wire key uses an underscore while the field is camel case, and Gson reads and writes
	 * through the annotated name. Renaming the Java field therefore changes nothing on the wire,
	 * but editing the annotation string stops JSON that uses offer_key from filling it.
	 */
	@SerializedName("offer_key")
	private String offerKey;

	@SerializedName("cardhash")
	private String cardhash;

	/**
	 * A JSON number or a numeric string such as "42" fills this primitive int, and JSON null or a
	 * missing key leaves it at 0. A non-numeric string makes Gson throw JsonSyntaxException, and
	 * the whole object fails to parse.
	 */
	@SerializedName("paymentId")
	private int paymentId;

	/**
	 * The key mixes an underscore with a capital M, and matching is case-sensitive, so a payload
	 * that sends error_message does not fill this field. The plain error key feeds a separate
	 * field.
	 */
	@SerializedName("error_Message")
	private String errorMessage;

	@SerializedName("state")
	private String state;

	/**
	 * Because the field is declared as Object, Gson picks the runtime type from the JSON value. A
	 * number arrives as a Double (7 becomes 7.0), text as a String, an object as a Map and an
	 * array as a List, so callers must check the type before casting.
	 */
	@SerializedName("id")
	private Object id;

	@SerializedName("bankcode")
	private String bankcode;

	@SerializedName("offer_type")
	private String offerType;

	@SerializedName("txnid")
	private String txnid;

	/**
	 * The same Object handling as for id applies here and to surl, furl, baseUrl,
	 * cardMerchantParam and encryptedPaymentId.
	 */
	@SerializedName("fetchAPI")
	private Object fetchAPI;

	@SerializedName("surl")
	private Object surl;

	/**
	 * This value is kept as text, like amount and discount, so "100.00" keeps its trailing zeros
	 * exactly as sent and needs parsing before any arithmetic.
	 */
	@SerializedName("net_amount_debit")
	private String netAmountDebit;

	@SerializedName("version")
	private String version;

	@SerializedName("postBackParamId")
	private int postBackParamId;

	@SerializedName("lastname")
	private String lastname;

	@SerializedName("zipcode")
	private String zipcode;

	@SerializedName("offer_availed")
	private String offerAvailed;

	@SerializedName("additionalCharges")
	private String additionalCharges;

	@SerializedName("phone")
	private String phone;

	@SerializedName("additional_param")
	private String additionalParam;

	@SerializedName("productinfo")
	private String productinfo;

	@SerializedName("hash")
	private String hash;

	@SerializedName("status")
	private String status;

	@SerializedName("firstname")
	private String firstname;

	@SerializedName("paisa_mecode")
	private String paisaMecode;

	@SerializedName("city")
	private String city;

	@SerializedName("error")
	private String error;

	/**
	 * The field is a long, so numeric values above 2147483647 fit. A missing or null key leaves 0,
	 * which reads the same as a real zero.
	 */
	@SerializedName("createdOn")
	private long createdOn;

	/**
	 * Unlike createdOn, this value is a String, and Gson applies no date parsing to it.
	 */
	@SerializedName("addedon")
	private String addedon;

	@SerializedName("udf9")
	private String udf9;

	@SerializedName("card_merchant_param")
	private Object cardMerchantParam;

	@SerializedName("udf7")
	private String udf7;

	@SerializedName("udf8")
	private String udf8;

	@SerializedName("encryptedPaymentId")
	private Object encryptedPaymentId;

	@SerializedName("offer_failure_reason")
	private String offerFailureReason;

	@SerializedName("bank_ref_num")
	private String bankRefNum;

	@SerializedName("pg_TYPE")
	private String pgTYPE;

	@SerializedName("key")
	private String key;

	@SerializedName("email")
	private String email;

	@SerializedName("amount")
	private String amount;

	/**
	 * A JSON true or false fills this field. Gson also accepts a string, parsing it so that only
	 * "true" (any case) gives true and "yes" gives false. A missing key also leaves false.
	 */
	@SerializedName("calledStatus")
	private boolean calledStatus;

	@SerializedName("unmappedstatus")
	private String unmappedstatus;

	@SerializedName("address2")
	private String address2;

	@SerializedName("payuMoneyId")
	private String payuMoneyId;

	@SerializedName("address1")
	private String address1;

	/**
	 * The int rules from paymentId apply here too: JSON null, a missing key and an actual 0 all
	 * read back as 0.
	 */
	@SerializedName("retryCount")
	private int retryCount;

	@SerializedName("udf5")
	private String udf5;

	@SerializedName("mihpayid")
	private String mihpayid;

	@SerializedName("udf6")
	private String udf6;

	@SerializedName("udf3")
	private String udf3;

	@SerializedName("udf4")
	private String udf4;

	@SerializedName("udf1")
	private String udf1;

	@SerializedName("card_type")
	private String cardType;

	@SerializedName("udf2")
	private String udf2;

	@SerializedName("field1")
	private String field1;

	@SerializedName("cardnum")
	private String cardnum;

	@SerializedName("baseUrl")
	private Object baseUrl;

	@SerializedName("pg_ref_no")
	private String pgRefNo;

	@SerializedName("field7")
	private String field7;

	@SerializedName("field6")
	private String field6;

	@SerializedName("furl")
	private Object furl;

	@SerializedName("field9")
	private String field9;

	@SerializedName("field8")
	private String field8;

	@SerializedName("amount_split")
	private String amountSplit;

	@SerializedName("field3")
	private String field3;

	@SerializedName("field2")
	private String field2;

	@SerializedName("field5")
	private String field5;

	@SerializedName("field4")
	private String field4;

	@SerializedName("name_on_card")
	private String nameOnCard;

	/**
	 * Builds one line that lists every field in declaration order, labelled with its JSON key
	 * (offer_key, not offerKey), with each value in single quotes. Null prints as 'null' and unset
	 * primitives as '0' or 'false'. Object fields go through their own toString, so an id read
	 * from 7 prints '7.0'.
	 */
	@Override
 	public String toString(){
		return 
			"PaymentResult{" +
			"country = '" + country + '\'' + 
			",postUrl = '" + postUrl + '\'' + 
			",udf10 = '" + udf10 + '\'' + 
			",discount = '" + discount + '\'' + 
			",meCode = '" + meCode + '\'' + 
			",cardToken = '" + cardToken + '\'' + 
			",mode = '" + mode + '\'' + 
			",offer_key = '" + offerKey + '\'' + 
			",cardhash = '" + cardhash + '\'' + 
			",paymentId = '" + paymentId + '\'' + 
			",error_Message = '" + errorMessage + '\'' + 
			",state = '" + state + '\'' + 
			",id = '" + id + '\'' + 
			",bankcode = '" + bankcode + '\'' + 
			",offer_type = '" + offerType + '\'' + 
			",txnid = '" + txnid + '\'' + 
			",fetchAPI = '" + fetchAPI + '\'' + 
			",surl = '" + surl + '\'' + 
			",net_amount_debit = '" + netAmountDebit + '\'' + 
			",version = '" + version + '\'' + 
			",postBackParamId = '" + postBackParamId + '\'' + 
			",lastname = '" + lastname + '\'' + 
			",zipcode = '" + zipcode + '\'' + 
			",offer_availed = '" + offerAvailed + '\'' + 
			",additionalCharges = '" + additionalCharges + '\'' + 
			",phone = '" + phone + '\'' + 
			",additional_param = '" + additionalParam + '\'' + 
			",productinfo = '" + productinfo + '\'' + 
			",hash = '" + hash + '\'' + 
			",status = '" + status + '\'' + 
			",firstname = '" + firstname + '\'' + 
			",paisa_mecode = '" + paisaMecode + '\'' + 
			",city = '" + city + '\'' + 
			",error = '" + error + '\'' + 
			",createdOn = '" + createdOn + '\'' + 
			",addedon = '" + addedon + '\'' + 
			",udf9 = '" + udf9 + '\'' + 
			",card_merchant_param = '" + cardMerchantParam + '\'' + 
			",udf7 = '" + udf7 + '\'' + 
			",udf8 = '" + udf8 + '\'' + 
			",encryptedPaymentId = '" + encryptedPaymentId + '\'' + 
			",offer_failure_reason = '" + offerFailureReason + '\'' + 
			",bank_ref_num = '" + bankRefNum + '\'' + 
			",pg_TYPE = '" + pgTYPE + '\'' + 
			",key = '" + key + '\'' + 
			",email = '" + email + '\'' + 
			",amount = '" + amount + '\'' + 
			",calledStatus = '" + calledStatus + '\'' + 
			",unmappedstatus = '" + unmappedstatus + '\'' + 
			",address2 = '" + address2 + '\'' + 
			",payuMoneyId = '" + payuMoneyId + '\'' + 
			",address1 = '" + address1 + '\'' + 
			",retryCount = '" + retryCount + '\'' + 
			",udf5 = '" + udf5 + '\'' + 
			",mihpayid = '" + mihpayid + '\'' + 
			",udf6 = '" + udf6 + '\'' + 
			",udf3 = '" + udf3 + '\'' + 
			",udf4 = '" + udf4 + '\'' + 
			",udf1 = '" + udf1 + '\'' + 
			",card_type = '" + cardType + '\'' + 
			",udf2 = '" + udf2 + '\'' + 
			",field1 = '" + field1 + '\'' + 
			",cardnum = '" + cardnum + '\'' + 
			",baseUrl = '" + baseUrl + '\'' + 
			",pg_ref_no = '" + pgRefNo + '\'' + 
			",field7 = '" + field7 + '\'' + 
			",field6 = '" + field6 + '\'' + 
			",furl = '" + furl + '\'' + 
			",field9 = '" + field9 + '\'' + 
			",field8 = '" + field8 + '\'' + 
			",amount_split = '" + amountSplit + '\'' + 
			",field3 = '" + field3 + '\'' + 
			",field2 = '" + field2 + '\'' + 
			",field5 = '" + field5 + '\'' + 
			",field4 = '" + field4 + '\'' + 
			",name_on_card = '" + nameOnCard + '\'' + 
			"}";
		}

	/**
	 * Each getter returns the stored value as is, with no copying or defaulting, so a String Gson
	 * never filled stays null for the caller.
	 */
	public String getAddedon() {
		return addedon;
	}

	public String getAdditionalCharges() {
		return additionalCharges;
	}

	public String getAdditionalParam() {
		return additionalParam;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getAmount() {
		return amount;
	}

	public String getAmountSplit() {
		return amountSplit;
	}

	public String getBankRefNum() {
		return bankRefNum;
	}

	public String getBankcode() {
		return bankcode;
	}

	public Object getBaseUrl() {
		return baseUrl;
	}

	public Object getCardMerchantParam() {
		return cardMerchantParam;
	}

	public String getCardToken() {
		return cardToken;
	}

	public String getCardType() {
		return cardType;
	}

	public String getCardhash() {
		return cardhash;
	}

	public String getCardnum() {
		return cardnum;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public long getCreatedOn() {
		return createdOn;
	}

	public String getDiscount() {
		return discount;
	}

	public String getEmail() {
		return email;
	}

	public Object getEncryptedPaymentId() {
		return encryptedPaymentId;
	}

	public String getError() {
		return error;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public Object getFetchAPI() {
		return fetchAPI;
	}

	public String getField1() {
		return field1;
	}

	public String getField2() {
		return field2;
	}

	public String getField3() {
		return field3;
	}

	public String getField4() {
		return field4;
	}

	public String getField5() {
		return field5;
	}

	public String getField6() {
		return field6;
	}

	public String getField7() {
		return field7;
	}

	public String getField8() {
		return field8;
	}

	public String getField9() {
		return field9;
	}

	public String getFirstname() {
		return firstname;
	}

	public Object getFurl() {
		return furl;
	}

	public String getHash() {
		return hash;
	}

	/**
	 * Returns whatever Gson built. Casting straight to Integer throws ClassCastException when the
	 * JSON held a number, because Gson made it a Double.
	 */
	public Object getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getLastname() {
		return lastname;
	}

	public String getMeCode() {
		return meCode;
	}

	public String getMihpayid() {
		return mihpayid;
	}

	public String getMode() {
		return mode;
	}

	public String getNameOnCard() {
		return nameOnCard;
	}

	public String getNetAmountDebit() {
		return netAmountDebit;
	}

	public String getOfferAvailed() {
		return offerAvailed;
	}

	public String getOfferFailureReason() {
		return offerFailureReason;
	}

	public String getOfferKey() {
		return offerKey;
	}

	public String getOfferType() {
		return offerType;
	}

	public String getPaisaMecode() {
		return paisaMecode;
	}

	/**
	 * Reads the paymentId key, which is separate from the id key behind getId and is typed int
	 * rather than Object.
	 */
	public int getPaymentId() {
		return paymentId;
	}

	public String getPayuMoneyId() {
		return payuMoneyId;
	}

	public String getPgRefNo() {
		return pgRefNo;
	}

	public String getPgTYPE() {
		return pgTYPE;
	}

	public String getPhone() {
		return phone;
	}

	public int getPostBackParamId() {
		return postBackParamId;
	}

	public String getPostUrl() {
		return postUrl;
	}

	public String getProductinfo() {
		return productinfo;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public String getState() {
		return state;
	}

	public String getStatus() {
		return status;
	}

	public Object getSurl() {
		return surl;
	}

	public String getTxnid() {
		return txnid;
	}

	public String getUdf1() {
		return udf1;
	}

	public String getUdf10() {
		return udf10;
	}

	public String getUdf2() {
		return udf2;
	}

	public String getUdf3() {
		return udf3;
	}

	public String getUdf4() {
		return udf4;
	}

	public String getUdf5() {
		return udf5;
	}

	public String getUdf6() {
		return udf6;
	}

	public String getUdf7() {
		return udf7;
	}

	public String getUdf8() {
		return udf8;
	}

	public String getUdf9() {
		return udf9;
	}

	public String getUnmappedstatus() {
		return unmappedstatus;
	}

	public String getVersion() {
		return version;
	}

	public String getZipcode() {
		return zipcode;
	}

	/**
	 * Uses the is prefix because the field is a primitive boolean. A payload string such as "yes"
	 * was parsed to false, so false here does not prove the key was sent as false.
	 */
	public boolean isCalledStatus() {
		return calledStatus;
	}

	/**
	 * Each setter stores its argument unchanged, with nothing trimmed, checked or rejected. With
	 * default Gson settings, null fields are left out when the object is written back to JSON,
	 * while empty strings are written.
	 */
	public void setAddedon(String addedon) {
		this.addedon = addedon;
	}

	public void setAdditionalCharges(String additionalCharges) {
		this.additionalCharges = additionalCharges;
	}

	public void setAdditionalParam(String additionalParam) {
		this.additionalParam = additionalParam;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAmountSplit(String amountSplit) {
		this.amountSplit = amountSplit;
	}

	public void setBankRefNum(String bankRefNum) {
		this.bankRefNum = bankRefNum;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public void setBaseUrl(Object baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * Because this is a primitive, Gson always writes the field, as true or false, and there is no
	 * unset state.
	 */
	public void setCalledStatus(boolean calledStatus) {
		this.calledStatus = calledStatus;
	}

	public void setCardMerchantParam(Object cardMerchantParam) {
		this.cardMerchantParam = cardMerchantParam;
	}

	public void setCardToken(String cardToken) {
		this.cardToken = cardToken;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setCardhash(String cardhash) {
		this.cardhash = cardhash;
	}

	public void setCardnum(String cardnum) {
		this.cardnum = cardnum;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Accepts any long, including negatives, with no range check.
	 */
	public void setCreatedOn(long createdOn) {
		this.createdOn = createdOn;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEncryptedPaymentId(Object encryptedPaymentId) {
		this.encryptedPaymentId = encryptedPaymentId;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setFetchAPI(Object fetchAPI) {
		this.fetchAPI = fetchAPI;
	}

	public void setField1(String field1) {
		this.field1 = field1;
	}

	public void setField2(String field2) {
		this.field2 = field2;
	}

	public void setField3(String field3) {
		this.field3 = field3;
	}

	public void setField4(String field4) {
		this.field4 = field4;
	}

	public void setField5(String field5) {
		this.field5 = field5;
	}

	public void setField6(String field6) {
		this.field6 = field6;
	}

	public void setField7(String field7) {
		this.field7 = field7;
	}

	public void setField8(String field8) {
		this.field8 = field8;
	}

	public void setField9(String field9) {
		this.field9 = field9;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setFurl(Object furl) {
		this.furl = furl;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	/**
	 * Accepts any object. When Gson serializes this instance it writes the value by its runtime
	 * type, so an Integer 7 is written as 7 and a String "7" as "7".
	 */
	public void setId(Object id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setMeCode(String meCode) {
		this.meCode = meCode;
	}

	public void setMihpayid(String mihpayid) {
		this.mihpayid = mihpayid;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setNameOnCard(String nameOnCard) {
		this.nameOnCard = nameOnCard;
	}

	public void setNetAmountDebit(String netAmountDebit) {
		this.netAmountDebit = netAmountDebit;
	}

	public void setOfferAvailed(String offerAvailed) {
		this.offerAvailed = offerAvailed;
	}

	public void setOfferFailureReason(String offerFailureReason) {
		this.offerFailureReason = offerFailureReason;
	}

	public void setOfferKey(String offerKey) {
		this.offerKey = offerKey;
	}

	public void setOfferType(String offerType) {
		this.offerType = offerType;
	}

	public void setPaisaMecode(String paisaMecode) {
		this.paisaMecode = paisaMecode;
	}

	public void setPaymentId(int paymentId) {
		this.paymentId = paymentId;
	}

	public void setPayuMoneyId(String payuMoneyId) {
		this.payuMoneyId = payuMoneyId;
	}

	public void setPgRefNo(String pgRefNo) {
		this.pgRefNo = pgRefNo;
	}

	public void setPgTYPE(String pgTYPE) {
		this.pgTYPE = pgTYPE;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostBackParamId(int postBackParamId) {
		this.postBackParamId = postBackParamId;
	}

	public void setPostUrl(String postUrl) {
		this.postUrl = postUrl;
	}

	public void setProductinfo(String productinfo) {
		this.productinfo = productinfo;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSurl(Object surl) {
		this.surl = surl;
	}

	public void setTxnid(String txnid) {
		this.txnid = txnid;
	}

	public void setUdf1(String udf1) {
		this.udf1 = udf1;
	}

	public void setUdf10(String udf10) {
		this.udf10 = udf10;
	}

	public void setUdf2(String udf2) {
		this.udf2 = udf2;
	}

	public void setUdf3(String udf3) {
		this.udf3 = udf3;
	}

	public void setUdf4(String udf4) {
		this.udf4 = udf4;
	}

	public void setUdf5(String udf5) {
		this.udf5 = udf5;
	}

	public void setUdf6(String udf6) {
		this.udf6 = udf6;
	}

	public void setUdf7(String udf7) {
		this.udf7 = udf7;
	}

	public void setUdf8(String udf8) {
		this.udf8 = udf8;
	}

	public void setUdf9(String udf9) {
		this.udf9 = udf9;
	}

	public void setUnmappedstatus(String unmappedstatus) {
		this.unmappedstatus = unmappedstatus;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The zip code is kept as a String, so leading zeros survive: "01234" stays "01234".
	 */
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
