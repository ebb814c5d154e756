/*
 * Models one product line of a receipt, built by Gson from an element of prdctList, with name,
 * price, quantity and amount all kept as Strings. Nothing here multiplies price by quantity or
 * checks amount against them, so callers must parse each value before doing arithmetic.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ReceiptDetailProductObject {
	@SerializedName("name")
	public String name;
	@SerializedName("price")
	public String price;
	@SerializedName("quantity")
	public String quantity;
	@SerializedName("amount")
	public String amount;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public ReceiptDetailProductObject(String name, String price,
			String quantity, String amount) {
		super();
		this.name = name;
		this.price = price;
		this.quantity = quantity;
		this.amount = amount;
	}
}
