package com.example.svgnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XmlparseTest {

	@Test
	public void startedItToastsTheRootTagAndLogsThePositionsOfR1() {
		Launch.start(Xmlparse.class);
		assertEquals("svg", ShadowToast.getTextOfLatestToast());
		List<String> fills = new ArrayList<String>();
		String values = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("xml")) {
			if (item.msg.startsWith("currentfill"))
				fills.add(item.msg.substring("currentfill".length()));
			if (item.msg.startsWith("values"))
				values = item.msg;
		}
		// r1: a stem, a bowl and a leg; the M of each M path stands at 0, the c of the bowl at 6
		assertEquals(Arrays.asList("M 0,0 0,220", "m 0,0 c 210,0 210,120 0,120", "M 0,120 150,220"), fills);
		assertTrue(values, values.contains("M=0") && values.contains("c=6"));
	}
}
