/*
 * Interface declaring a single no-argument drawText method that returns nothing.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

public interface HYprintBaseI {

	void drawText();

}
