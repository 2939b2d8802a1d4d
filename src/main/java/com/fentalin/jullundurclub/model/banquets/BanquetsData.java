/*
 * Holds banquet content that Gson decodes from the category_data, description, title and
 * banquet_images keys. It implements Serializable so an instance can go through Java object
 * serialization, which at write time also requires the list element types, including
 * BanquetsCategoryData, to be serializable.
 */
package com.fentalin.jullundurclub.model.banquets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BanquetsData implements Serializable {

	@SerializedName("category_data")
	private List<BanquetsCategoryData> mCategoryData;

	@SerializedName("description")
	private String mDescription;

	@SerializedName("title")
	private String mTitle;

	/**
	 * Each entry is one string from the banquet_images array; this class does not check its
	 * format.
	 */
	@SerializedName("banquet_images")
	private List<String> mBanquetsImages;

	public List<BanquetsCategoryData> getCategoryData(){
		return mCategoryData;
	}

	public String getDescription(){
		return mDescription;
	}

	public String getTitle(){
		return mTitle;
	}

	public List<String> getmBanquetsImages() {
		return mBanquetsImages;
	}

	public void setCategoryData(List<BanquetsCategoryData> mCategoryData) {
		this.mCategoryData = mCategoryData;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public void setmBanquetsImages(List<String> mBanquetsImages) {
		this.mBanquetsImages = mBanquetsImages;
	}
}
