/*
 * Checks that title, subtitle and actionbar each send packets to Steve's connection with & codes
 * turned to § inside a JSON text. Title and subtitle are each followed by a times packet of 5, 20
 * and 5 ticks; the actionbar is a type 2 chat packet.
 */
package ro.talterex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TitleTest extends ServerTest {

	@Test
	public void titleSubtitleAndActionbarSendTheirPackets() throws Exception {
		Methods methods = new Methods();
		shown();
		methods.sendTitle(steve, "&aHi &bthere");
		assertEquals("[Steve] packet PacketPlayOutTitle TITLE {\"text\": \"§aHi §bthere\"}\n"
				+ "[Steve] packet PacketPlayOutTitle TIMES 5/20/5\n", shown());
		methods.sendSubTitle(steve, "&aHi &bthere");
		assertEquals("[Steve] packet PacketPlayOutTitle SUBTITLE {\"text\": \"§aHi §bthere\"}\n"
				+ "[Steve] packet PacketPlayOutTitle TIMES 5/20/5\n", shown());
		methods.sendActionbar(steve, "&aHi &bthere");
		assertEquals("[Steve] packet PacketPlayOutChat type 2 {\"text\": \"§aHi §bthere\"}\n", shown());
	}
}
