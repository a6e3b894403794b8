package me.jalriro.links;

import static me.jalriro.links.LinksServer.HELP_LINE;
import static me.jalriro.links.LinksServer.LINE;
import static me.jalriro.links.LinksServer.NO_PERM;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.FieldSource;

class CommandsTest {
    private static final List<String> LINK_COMMANDS =
            List.of("discord", "facebook", "forum", "instagram", "twitter", "web", "twitch", "youtube");
    /**
     * This list is links followed by the eight link commands, the nine nodes that the permission
     * test draws from.
     */
    private static final List<String> COMMANDS = Stream.concat(Stream.of("links"), LINK_COMMANDS.stream()).toList();

    @TempDir
    Path folder;

    @Test
    void linksListsTheEightLinkCommandsBetweenTwoLines() throws Exception {
        LinksServer links = LinksServer.start(folder);

        List<String> list = links.run("/links");
        // There are ten lines: the rule line, one line per link command in the order of listed
        // below (not the order of LINK_COMMANDS), then the rule line again.
        assertEquals(10, list.size());
        assertEquals(LINE, list.get(0));
        List<String> listed = List.of("youtube", "facebook", "discord", "forum", "web", "instagram", "twitter", "twitch");
        for (int i = 0; i < listed.size(); i++) {
            assertTrue(list.get(i + 1).startsWith("§7/" + listed.get(i) + " §8- "), list.get(i + 1));
        }
        assertEquals(LINE, list.get(9));
        // The argument links gives only the help line, and any other single word gives only
        // /links.
        assertEquals(List.of(HELP_LINE), links.run("links links"));
        assertEquals(List.of("/links"), links.run("links other"));
    }

    @ParameterizedTest
    @FieldSource("LINK_COMMANDS")
    void eachLinkCommandShowsItsLinkFromTheConfigAfterARestart(String name) throws Exception {
        LinksServer.start(folder).stop();
        LinksServer.editConfig(folder, "(?m)^  " + name + ": .*$", "  " + name + ": \"&ahttps://edited.example/" + name + "\"");

        List<String> shown = LinksServer.start(folder).run(name);

        assertEquals(3, shown.size(), shown::toString);
        assertEquals(LINE, shown.get(0));
        assertTrue(shown.get(1).startsWith("§7Our " + name + " is:"), shown.get(1));
        assertTrue(shown.get(1).endsWith("§ahttps://edited.example/" + name), shown.get(1));
        assertEquals(LINE, shown.get(2));
    }

    @ParameterizedTest
    @FieldSource("LINK_COMMANDS")
    void anArgumentGetsTheHelpOrTheUnknownMessage(String name) throws Exception {
        LinksServer links = LinksServer.start(folder);

        assertEquals(List.of(HELP_LINE), links.run(name + " " + name));
        assertEquals(List.of("§cUnknown argument! Type /links for the list."), links.run(name + " other"));
        assertEquals(List.of("§cUnknown argument! Type /links for the list."), links.run(name + " a b"));
    }

    @ParameterizedTest
    @FieldSource("LINK_COMMANDS")
    void aSwitchedOffCommandSaysSoAndShowsTheUsage(String name) throws Exception {
        LinksServer.start(folder).stop();
        // For twitch this gives TwitchEn, the switch key whose value true is changed to false.
        String enabled = Character.toUpperCase(name.charAt(0)) + name.substring(1) + "En";
        LinksServer.editConfig(folder, enabled + ": true", enabled + ": false");

        assertEquals(List.of("§cThis command is not enabled!", "/" + name), LinksServer.start(folder).run(name));
    }

    @ParameterizedTest
    @FieldSource("COMMANDS")
    void aSenderWithoutTheCommandsPermissionGetsOnlyNoPerm(String name) throws Exception {
        // For discord the console holds links.links, links.facebook and the other nodes, every
        // node except links.discord, so lacking this one node alone must block the command.
        String otherNodes = COMMANDS.stream().filter(command -> !command.equals(name))
                .map(command -> "links." + command).collect(Collectors.joining(","));

        // The sender gets NO_PERM alone, with no rule lines and no usage.
        assertEquals(List.of(NO_PERM), LinksServer.start(folder).run(otherNodes, name));
    }
}
