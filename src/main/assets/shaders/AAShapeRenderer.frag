#ifdef GL_FRAGMENT_PRECISION_HIGH
precision highp float;
#else
precision mediump float;
#endif
uniform vec4 color;
uniform vec4 shape;
uniform float aaAmount;
uniform vec2 point1;
uniform vec2 point2;
uniform vec2 point3;
varying vec2 local;
varying vec2 halfSize;

// shape.x: a plain rectangle; shape.z or shape.w: ends rounded by half the short side.
void main()
{
    float radius = (shape.z + shape.w) * min(halfSize.x, halfSize.y);
    vec2 q = abs(local) - halfSize + radius;
    float d = length(max(q, 0.0)) + min(max(q.x, q.y), 0.0) - radius;
    gl_FragColor = vec4(color.rgb, color.a * clamp(-d / max(aaAmount, 0.001), 0.0, 1.0));
}
