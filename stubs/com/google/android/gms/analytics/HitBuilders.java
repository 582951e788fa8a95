// Stand-in for Google's analytics SDK (not served here): builds a hit's parameters under Measurement Protocol names.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders
{
	static public class HitBuilder<T extends HitBuilder<T>>
	{
		private final Map<String, String> m_hit = new HashMap<>();

		/**
		 * Keys are stored bare, such as t and ec, whereas the real SDK stores each Measurement
		 * Protocol name with an ampersand prefix, such as &t.
		 */
		HitBuilder(String _type) { m_hit.put("t", _type); }

		@SuppressWarnings("unchecked")
		T set(String _name, Object _value)
		{
			m_hit.put(_name, String.valueOf(_value));
			return (T) this;
		}

		public Map<String, String> build() { return new HashMap<>(m_hit); }
	}

	static public class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder>
	{
		public ScreenViewBuilder() { super("screenview"); }
		public ScreenViewBuilder setNewSession() { return set("sc", "start"); }
	}

	static public class EventBuilder extends HitBuilder<EventBuilder>
	{
		public EventBuilder() { super("event"); }
		public EventBuilder setCategory(String _category) { return set("ec", _category); }
		public EventBuilder setAction(String _action) { return set("ea", _action); }
		public EventBuilder setLabel(String _label) { return set("el", _label); }
		public EventBuilder setValue(long _value) { return set("ev", _value); }
	}

	static public class TransactionBuilder extends HitBuilder<TransactionBuilder>
	{
		public TransactionBuilder() { super("transaction"); }
		public TransactionBuilder setTransactionId(String _id) { return set("ti", _id); }
		public TransactionBuilder setAffiliation(String _affiliation) { return set("ta", _affiliation); }
		public TransactionBuilder setRevenue(double _revenue) { return set("tr", _revenue); }
		public TransactionBuilder setTax(double _tax) { return set("tt", _tax); }
		public TransactionBuilder setShipping(double _shipping) { return set("ts", _shipping); }
		public TransactionBuilder setCurrencyCode(String _code) { return set("cu", _code); }
	}

	static public class ItemBuilder extends HitBuilder<ItemBuilder>
	{
		public ItemBuilder() { super("item"); }
		public ItemBuilder setTransactionId(String _id) { return set("ti", _id); }
		public ItemBuilder setName(String _name) { return set("in", _name); }
		public ItemBuilder setSku(String _sku) { return set("ic", _sku); }
		public ItemBuilder setPrice(double _price) { return set("ip", _price); }
		public ItemBuilder setQuantity(long _quantity) { return set("iq", _quantity); }
		public ItemBuilder setCurrencyCode(String _code) { return set("cu", _code); }
	}
}
