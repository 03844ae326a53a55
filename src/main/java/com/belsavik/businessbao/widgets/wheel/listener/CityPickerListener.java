/*
 * Callback that receives the chosen province, city and area names.
 */
package com.belsavik.businessbao.widgets.wheel.listener;

public interface CityPickerListener {

	void onClick(String province, String city, String area);
}
