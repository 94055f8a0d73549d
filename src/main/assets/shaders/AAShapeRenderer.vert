attribute vec2 position;
uniform vec4 geometry;
uniform vec2 view;
varying vec2 local;
varying vec2 halfSize;

void main()
{
    halfSize = 0.5 * geometry.zw;
    local = (position - 0.5) * geometry.zw;
    gl_Position = vec4(2.0 * (geometry.xy + halfSize + local) / view - 1.0, 0.0, 1.0);
}
