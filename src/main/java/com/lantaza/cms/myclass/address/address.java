/*
 * Holds Baidu's reverse-geocoding reply for Jackson to bind: a status code, plus a result with the
 * address parts and a semantic description. Every class here ignores unknown keys, so extra fields
 * in the reply don't stop binding.
 */
package com.lantaza.cms.myclass.address;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// 百度逆地理编码返回的JSON
@JsonIgnoreProperties(ignoreUnknown = true)
public class address {
	public int status;
	public Result result;

	public int getStatus() {
		return status;
	}

	public Result getResult() {
		return result;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Result {
		public AddressComponent addressComponent;
		/**
		 * The name must match the JSON key letter for letter, since Jackson binds by the field and
		 * getter name.
		 */
		public String sematic_description;

		public AddressComponent getAddressComponent() {
			return addressComponent;
		}

		public String getSematic_description() {
			return sematic_description;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AddressComponent {
		public String province;
		public String city;
		public String district;
		public String town;

		public String getProvince() {
			return province;
		}

		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district;
		}

		public String getTown() {
			return town;
		}
	}
}
