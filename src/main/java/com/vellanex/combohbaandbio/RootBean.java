package com.vellanex.combohbaandbio;

import java.util.ArrayList;

/**
 * A root of the course: its channels.
 */
public class RootBean {
	/**
	 * Filled in document order with the channel tags that follow this root's tag.
	 */
	ArrayList<ChannelBean> rootchannelBeans = new ArrayList<ChannelBean>();

	public ArrayList<ChannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}
