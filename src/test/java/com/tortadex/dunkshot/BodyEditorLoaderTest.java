/*
 * Writes a two-shape body file to a temp file and attaches only "rim" at scale 4 to a body in a
 * zero-gravity world. It then checks the fixture count, each fixture's scaled vertices, and that
 * the FixtureDef's restitution carried over. Vertices are compared as sorted sets of rounded "x y"
 * strings, so the order Box2D stores them in does not matter.
 */
package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.tortadex.dunkshot.phyutils.BodyEditorLoader;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

/** The fixtures of a named shape land where its origin and the scale put them. */
public class BodyEditorLoaderTest {
    @Test
    public void polygonsAreScaledAboutTheOrigin() throws Exception {
        File file = File.createTempFile("body", ".json");
        file.deleteOnExit();
        // "other" shows that only the named shape is attached: its one polygon would make a third
        // fixture.
        Files.writeString(file.toPath(), "{\"other\": {\"origin\": [0, 0], \"polygons\": [[0, 0, 1, 0, 1, 1]]},"
                + " \"rim\": {\"origin\": [0.5, 0.25], \"polygons\": [[0.5, 0.25, 1, 0.25, 1, 1], [0, 0, 0.5, 0, 0.5, 0.25]]}}");
        Body body = new World(new Vector2(), false).createBody(new BodyDef());
        FixtureDef settings = new FixtureDef();
        settings.restitution = 0.7f;

        new BodyEditorLoader(new FileHandle(file)).attachFixture(body, "rim", settings, 4);

        assertEquals(2, body.getFixtureList().size);
        // Worked through: (1, 1) minus origin (0.5, 0.25) is (0.5, 0.75), and times 4 that gives
        // (2, 3); the origin point (0.5, 0.25) itself maps to (0, 0).
        assertEquals("[0 0, 2 0, 2 3]", vertices(body.getFixtureList().get(0)).toString());
        assertEquals("[-2 -1, 0 -1, 0 0]", vertices(body.getFixtureList().get(1)).toString());
        assertEquals(0.7f, body.getFixtureList().get(1).getRestitution(), 0);
    }

    private static Set<String> vertices(Fixture fixture) {
        PolygonShape shape = (PolygonShape) fixture.getShape();
        Set<String> out = new TreeSet<>();
        Vector2 vertex = new Vector2();
        for (int i = 0; i < shape.getVertexCount(); i++) {
            shape.getVertex(i, vertex);
            out.add(Math.round(vertex.x) + " " + Math.round(vertex.y));
        }
        return out;
    }
}
