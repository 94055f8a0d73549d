/*
 * Draws flat-coloured rectangles and rounded shapes with a GLSL program read from two internal
 * asset files, using one static six-vertex unit square that the shaders place on screen through
 * uniforms. The constructor compiles, links and allocates the buffer, so it needs a live GL
 * context. Callers set the camera and pixel view size, then call begin, any mix of setColor and
 * draw calls, and end. Each draw converts world coordinates to pixels with the camera and issues
 * one six-vertex triangle draw, and dispose releases the GL objects.
 */
package me.telbevia.lineterminator.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class AAShapeRenderer
{

    /** the program id */
    private int program;

    /** the vertex shader id */
    private int vertexShader;

    /** the fragment shader id */
    private int fragmentShader;

    /** the anti-aliasing value */
    private float aaAmount;

    /** the uniform color variable */
    private int colorLocation;

    /** the uniform geometry variable */
    private int geometryLocation;

    /** the uniform shape variable */
    private int shapeLocation;

    /** the uniform view size vector */
    private int viewLocation;

    /** the uniform point1 variable */
    private int point1Location;

    /** the uniform point2 variable */
    private int point2Location;

    /** the uniform point3 variable */
    private int point3Location;

    /** the uniform anti-aliasing variable */
    private int aaAmountLocation;

    /** the vertex buffer */
    private int vertexBuffer;

    /** the camera for the shape renderer */
    private OrthographicCamera camera;

    /** the width of the view in pixels */
    private int viewWidth;

    /** the height of the view in pixels */
    private int viewHeight;

    /** the last color set */
    private Color lastColor;

    /**
     * Requires Gdx.gl20 to be ready, since GL objects are created here; aaAmount is only stored
     * now and reaches the shader in begin.
     */
    public AAShapeRenderer()
    {
        program = 0;
        vertexShader = 0;
        fragmentShader = 0;
        aaAmount = 1.8f;
        lastColor = new Color();

        compileShaders();
        createVertexBuffer();
    }

    private void compileShaders()
    {
        // One-int buffer reused for every compile and link status query below.
        IntBuffer intBuffer = BufferUtils.newIntBuffer(1);

        program = Gdx.gl20.glCreateProgram();
        vertexShader = Gdx.gl20.glCreateShader(GL20.GL_VERTEX_SHADER);
        fragmentShader = Gdx.gl20.glCreateShader(GL20.GL_FRAGMENT_SHADER);

        String vertexSource = Gdx.files.internal("shaders/AAShapeRenderer.vert").readString();
        String fragmentSource = Gdx.files.internal("shaders/AAShapeRenderer.frag").readString();

        Gdx.gl20.glShaderSource(vertexShader, vertexSource);
        Gdx.gl20.glShaderSource(fragmentShader, fragmentSource);

        Gdx.gl20.glCompileShader(vertexShader);
        Gdx.gl20.glCompileShader(fragmentShader);

        Gdx.gl20.glGetShaderiv(vertexShader, GL20.GL_COMPILE_STATUS, intBuffer);

        // A status of 0 means failure; returning here leaves the program unlinked and the uniform
        // location fields at their default, while the ids stay set so dispose still deletes them.
        if (intBuffer.get(0) == 0)
        {
            String log = Gdx.gl20.glGetShaderInfoLog(vertexShader);

            Gdx.app.log("AAShapeRenderer", "\nshaders/AAShapeRenderer.vert compile error: \n" + log);
            return;
        }

        Gdx.gl20.glGetShaderiv(fragmentShader, GL20.GL_COMPILE_STATUS, intBuffer);

        if (intBuffer.get(0) == 0)
        {
            String log = Gdx.gl20.glGetShaderInfoLog(fragmentShader);

            Gdx.app.log("AAShapeRenderer", "\nshaders/AAShapeRenderer.frag compile error: \n" + log);
            return;
        }

        Gdx.gl20.glAttachShader(program, vertexShader);
        Gdx.gl20.glAttachShader(program, fragmentShader);

        // Attribute bindings only take effect at link time, so this must come before
        // glLinkProgram; index 0 matches the glEnableVertexAttribArray and glVertexAttribPointer
        // calls in begin.
        Gdx.gl20.glBindAttribLocation(program, 0, "position");

        Gdx.gl20.glLinkProgram(program);
        Gdx.gl20.glGetProgramiv(program, GL20.GL_LINK_STATUS, intBuffer);

        if (intBuffer.get(0) == 0)
        {
            String log = Gdx.gl20.glGetProgramInfoLog(program);

            Gdx.app.log("AAShapeRenderer", "\nshaders/AAShapeRenderer.vert and shaders/AAShapeRenderer.frag link error: \n" + log);
            return;
        }

        colorLocation = Gdx.gl20.glGetUniformLocation(program, "color");
        geometryLocation = Gdx.gl20.glGetUniformLocation(program, "geometry");
        shapeLocation = Gdx.gl20.glGetUniformLocation(program, "shape");
        viewLocation = Gdx.gl20.glGetUniformLocation(program, "view");
        point1Location = Gdx.gl20.glGetUniformLocation(program, "point1");
        point2Location = Gdx.gl20.glGetUniformLocation(program, "point2");
        point3Location = Gdx.gl20.glGetUniformLocation(program, "point3");
        aaAmountLocation = Gdx.gl20.glGetUniformLocation(program, "aaAmount");

        // -1 means the name is absent or unused in the linked program; GL ignores uniform calls at
        // -1, so a missing variable is only logged here and never throws later.
        if (colorLocation == -1)
        {
            Gdx.app.log("AAShapeRenderer", "Variable \"color\" not found!");
        }

        if (geometryLocation == -1)
        {
            Gdx.app.log("AAShapeRenderer", "Variable \"geometry\" not found!");
        }

        if (shapeLocation == -1)
        {
            Gdx.app.log("AAShapeRenderer", "Variable \"shape\" not found!");
        }

        if (viewLocation == -1)
        {
            Gdx.app.log("AAShapeRenderer", "Variable \"view\" not found!");
        }

        if (point1Location == -1)
        {
            Gdx.app.log("AAShapeRenderer", "Variable \"point1\" not found!");
        }

        if (point2Location == -1)
        {
            Gdx.app.log("AAShapeRenderer", "Variable \"point2\" not found!");
        }

        if (point3Location == -1)
        {
            Gdx.app.log("AAShapeRenderer", "Variable \"point3\" not found!");
        }

        if (aaAmountLocation == -1)
        {
            Gdx.app.log("AAShapeRenderer", "Variable \"aaAmount\" not found!");
        }
    }

    private void createVertexBuffer()
    {
        IntBuffer intBuffer = BufferUtils.newIntBuffer(1);
        Gdx.gl20.glGenBuffers(1, intBuffer);
        vertexBuffer = intBuffer.get(0);

        // Zero is never a valid buffer name, so it signals that generation failed and the unit
        // square is not uploaded.
        if (vertexBuffer == 0)
        {
            Gdx.app.log("AAShapeRenderer", "Failed to generate vertex buffer!");
        }
        else
        {
            // Two triangles, (0,0)-(1,0)-(1,1) and (0,0)-(1,1)-(0,1), cover the unit square; these
            // six vertices match the count of 6 in every glDrawArrays call.
            float[] vertices = new float[]
            {
                    0, 0,
                    1, 0,
                    1, 1,
                    0, 0,
                    1, 1,
                    0, 1,
            };

            // put advances the position to the end; the flip that follows rewinds it so
            // glBufferData reads all 12 floats, 48 bytes.
            FloatBuffer floatBuffer = BufferUtils.newFloatBuffer(vertices.length);
            floatBuffer.put(vertices);
            ((Buffer) floatBuffer).flip();

            Gdx.gl20.glBindBuffer(GL20.GL_ARRAY_BUFFER, vertexBuffer);
            Gdx.gl20.glBufferData(GL20.GL_ARRAY_BUFFER, Float.BYTES * vertices.length, floatBuffer, GL20.GL_STATIC_DRAW);
            // Unbinding leaves the array buffer binding clear until begin binds it again.
            Gdx.gl20.glBindBuffer(GL20.GL_ARRAY_BUFFER, 0);
        }
    }

    /**
     * Only non-zero ids are deleted, so objects that were never created are skipped.
     */
    public void dispose()
    {
        if (program != 0)
        {
            Gdx.gl20.glDeleteProgram(program);
        }

        if (vertexShader != 0)
        {
            Gdx.gl20.glDeleteShader(vertexShader);
        }

        if (fragmentShader != 0)
        {
            Gdx.gl20.glDeleteShader(fragmentShader);
        }

        if (vertexBuffer != 0)
        {
            Gdx.gl20.glDeleteBuffer(vertexBuffer);
        }
    }

    /**
     * Stored only; it is uploaded on the next begin, so a change inside a begin/end pair does not
     * apply until then.
     */
    public void setAaAmount(float amount)
    {
        aaAmount = amount;
    }

    /**
     * radius 3 draws a disc 6 across, centred on x, y.
     */
    public void drawCircle(float x, float y, float radius)
    {
        drawRoundedRectangle(x, y, 2 * radius, 2 * radius);
    }

    /**
     * Unlike drawRoundedRectangle, x and y here are the lower-left corner of the rectangle, not
     * its centre.
     */
    public void drawRectangle(float x, float y, float width, float height)
    {
        // World to pixels: shift so the camera's left and bottom edges become 0, then scale by
        // view pixels per world unit. Example: viewport 800x600 at position (400,300) and view
        // 1600x1200, with x 100 and width 50, gives cameraX 100, screenX 200 and sizeX 100. A zero
        // viewport size gives infinite or NaN values rather than an exception.
        float cameraX = x - camera.position.x + 0.5f * camera.viewportWidth;
        float cameraY = y - camera.position.y + 0.5f * camera.viewportHeight;
        float screenX = viewWidth * cameraX / camera.viewportWidth;
        float screenY = viewHeight * cameraY / camera.viewportHeight;
        float sizeX = viewWidth * width / camera.viewportWidth;
        float sizeY = viewHeight * height / camera.viewportHeight;

        Gdx.gl20.glUniform4f(geometryLocation, screenX, screenY, sizeX, sizeY);
        // This component pattern marks the plain rectangle, distinct from the two patterns
        // drawRoundedRectangle uses.
        Gdx.gl20.glUniform4f(shapeLocation, 1, 0, 0, 0);
        // Draws the six uploaded vertices using whatever geometry, shape and colour uniforms are
        // current at this moment.
        Gdx.gl20.glDrawArrays(GL20.GL_TRIANGLES, 0, 6);
    }

    /**
     * Pixel size of the render surface; it scales every draw and is uploaded as the view uniform
     * in begin.
     */
    public void setViewSize(int width, int height)
    {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * Uniform writes go to the program currently in use, so this belongs between begin and end.
     */
    public void setColor(Color color)
    {
        // Skips the GL call when all four components equal the last uploaded colour; lastColor.set
        // copies the values, so a caller can mutate and pass the same Color object again and the
        // change is still detected.
        if (lastColor == null || color.r != lastColor.r || color.g != lastColor.g || color.b != lastColor.b || color.a != lastColor.a)
        {
            lastColor.set(color);
            Gdx.gl20.glUniform4f(colorLocation, color.r, color.g, color.b, color.a);
        }
    }

    /**
     * Kept by reference, so later camera moves affect the next draw without calling this again; it
     * must be set before any draw, since both draw methods read it.
     */
    public void setCamera(OrthographicCamera camera)
    {
        this.camera = camera;
    }

    public void begin()
    {
        // Program, buffer and attribute 0 stay bound until end; each vertex is two floats with an
        // 8-byte stride (2 x 4 bytes) at offset 0.
        Gdx.gl20.glUseProgram(program);
        Gdx.gl20.glBindBuffer(GL20.GL_ARRAY_BUFFER, vertexBuffer);

        Gdx.gl20.glEnableVertexAttribArray(0);
        Gdx.gl20.glVertexAttribPointer(0, 2, GL20.GL_FLOAT, false, 8, 0);

        // View size and aaAmount are uploaded once per begin, from the values set before it.
        Gdx.gl20.glUniform2f(viewLocation, viewWidth, viewHeight);
        Gdx.gl20.glUniform1f(aaAmountLocation, aaAmount);
    }

    /**
     * x and y are the centre here: geometry starts half a size left of and below the converted
     * point. Example: screen point (200,150) with size 60x40 gives geometry (170,130,60,40).
     */
    public void drawRoundedRectangle(float x, float y, float width, float height)
    {
        float cameraX = x - camera.position.x + 0.5f * camera.viewportWidth;
        float cameraY = y - camera.position.y + 0.5f * camera.viewportHeight;
        float screenX = viewWidth * cameraX / camera.viewportWidth;
        float screenY = viewHeight * cameraY / camera.viewportHeight;
        float sizeX = viewWidth * width / camera.viewportWidth;
        float sizeY = viewHeight * height / camera.viewportHeight;

        Gdx.gl20.glUniform4f(geometryLocation, screenX - 0.5f * sizeX, screenY - 0.5f * sizeY, sizeX, sizeY);

        // A square, including every drawCircle call, takes the first branch; only a shape taller
        // than it is wide takes the second.
        if (sizeX >= sizeY)
        {
            Gdx.gl20.glUniform4f(shapeLocation, 0, 0, 1, 0);
        }
        else
        {
            Gdx.gl20.glUniform4f(shapeLocation, 0, 0, 0, 1);
        }

        Gdx.gl20.glDrawArrays(GL20.GL_TRIANGLES, 0, 6);
    }

    public void end()
    {
        // Clears the program and buffer bindings so later GL code does not inherit them; attribute
        // 0 stays enabled.
        Gdx.gl20.glUseProgram(0);
        Gdx.gl20.glBindBuffer(GL20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Returns the int pixel width from setViewSize, widened to float.
     */
    public float getViewWidth()
    {
        return viewWidth;
    }

    public float getViewHeight()
    {
        return viewHeight;
    }

    public float getAaAmount()
    {
        return aaAmount;
    }

}
