/*
 * Holds four Wi-Fi related strings for an inverter. They are filled either one by one through
 * setters or all at once from a map keyed by the field names, and toString prints all four.
 */
package com.mellalia.purihome.utils.setup.solinteg;

import java.util.Map;

public class InverterInfo {
	private String wifiModel;
	private String ssid;
	private String apIp;
	private String staIp;

	public InverterInfo() {
	}

	public String getApIp() {
		return apIp;
	}

	public String getSsid() {
		return ssid;
	}

	public String getStaIp() {
		return staIp;
	}

	public String getWifiModel() {
		return wifiModel;
	}

	public void setApIp(String apIp) {
		this.apIp = apIp;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setStaIp(String staIp) {
		this.staIp = staIp;
	}

	public void setWifiModel(String wifiModel) {
		this.wifiModel = wifiModel;
	}

	@Override
	public String toString() {
		return "InverterInfo{"
				+ "wifiModel='"
				+ wifiModel
				+ '\''
				+ ", ssid='"
				+ ssid
				+ '\''
				+ ", apIp='"
				+ apIp
				+ '\''
				+ ", staIp='"
				+ staIp
				+ '\''
				+ '}';
	}

	/**
	 * Each value is cast to String, so a non-string value under one of these keys throws
	 * ClassCastException; a missing key leaves that field null.
	 */
	public InverterInfo(Map<?, ?> map) {
		this.wifiModel = (String) map.get("wifiModel");
		this.ssid = (String) map.get("ssid");
		this.apIp = (String) map.get("apIp");
		this.staIp = (String) map.get("staIp");
	}

}
