/*
 * Narrows ImageTarget to the targets that LandeRa factories accept, adding no members.
 */
package landera

import app.image.target.ImageTarget

interface ResultTarget : ImageTarget
