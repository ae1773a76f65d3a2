package com.tortadex.dunkshot.phyutils;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads a body file: a JSON object with one entry per shape name, each holding an "origin" [x, y]
 * and "polygons", a list of convex outlines [x1, y1, x2, y2, ...]. attachFixture turns a named
 * shape into fixtures, each vertex scaled about the origin into body units.
 */
public class BodyEditorLoader {
    private JsonValue shapes;

    public BodyEditorLoader(FileHandle file) {
        shapes = new JsonReader().parse(file);
    }

    /**
     * Adds one fixture per polygon of the named shape, with the FixtureDef's settings; e.g. at
     * scale 9 with origin (0, 0) a vertex (0.5, 1) lands at (4.5, 9) on the body.
     */
    public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
        JsonValue shape = shapes.get(name);
        if (shape == null)
            throw new IllegalArgumentException("No shape named " + name);
        float[] origin = shape.get("origin").asFloatArray();
        for (JsonValue polygon : shape.get("polygons")) {
            float[] vertices = polygon.asFloatArray();
            for (int i = 0; i < vertices.length; i += 2) {
                vertices[i] = (vertices[i] - origin[0]) * scale;
                vertices[i + 1] = (vertices[i + 1] - origin[1]) * scale;
            }
            PolygonShape polygonShape = new PolygonShape();
            polygonShape.set(vertices);
            fd.shape = polygonShape;
            body.createFixture(fd);
            // Box2D copies the shape into the fixture.
            polygonShape.dispose();
        }
    }
}
