/*
 * Mutable holder for a set of filter values: age and height bounds, province and city ids, and
 * income, each a public int with a matching getter and setter.
 */
package cn.quadetra.miliantc.data;

public class FilterCondition {
	
	public int ageMin ;
	public int ageMax ;
	public int provinceId ;
	public int cityId ;
	public int heightMin ;
	public int heightMax ;
	public int income ;
	
	public int getAgeMax() {
		return ageMax;
	}
	public int getAgeMin() {
		return ageMin;
	}
	public int getCityId() {
		return cityId;
	}
	public int getHeightMax() {
		return heightMax;
	}
	public int getHeightMin() {
		return heightMin;
	}
	public int getIncome() {
		return income;
	}
	public int getProvinceId() {
		return provinceId;
	}
	public void setAgeMax(int ageMax) {
		this.ageMax = ageMax;
	}
	public void setAgeMin(int ageMin) {
		this.ageMin = ageMin;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public void setHeightMax(int heightMax) {
		this.heightMax = heightMax;
	}
	public void setHeightMin(int heightMin) {
		this.heightMin = heightMin;
	}
	public void setIncome(int income) {
		this.income = income;
	}
	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}
	
	/**
	 * Builds a one-line summary. For example, ageMin 20 and ageMax 30 with everything else unset
	 * gives "age 20 to 30 -- province:0 city:0 -- height 0 to 0 -- income:0", because int fields
	 * default to 0.
	 */
	public String toString(){
		return "age "+ageMin+" to "+ageMax+" -- province:"+provinceId+" city:"+cityId+" -- height "+heightMin+" to "+heightMax+" -- income:"+income ; 
	}
	

}
