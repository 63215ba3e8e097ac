package app.util5

/**
 * Calculates the difference between two lists.
 */
object Diff {
    /**
     * Delegates to swapValues; both exchange the two entries in place.
     */
    fun swap(values: IntArray, index1: Int, index2: Int) {
        swapValues(values, index1, index2)
    }

    fun swapValues(values: IntArray, index1: Int, index2: Int) {
        val tmp = values[index1]
        values[index1] = values[index2]
        values[index2] = tmp
    }

    /**
     * Replays an edit script built by [buildScript] and reports removed, inserted and
     * unchanged positions to the callback.
     *
     * @param callback The callback that will receive the update operations.
     */
    fun applyScript(oldListSize: Int, newListSize: Int, script: EditScript, callback: DiffCallback) {
        // Replays from the ends of both lists backwards, so each remove or insert index refers
        // only to positions not yet visited.
        var currentListSize = oldListSize
        // current list size
        var currentPosition = newListSize // current position of the algorithm
        // Each entry is three values: snake length, then the end y, then the end x.
        while (script.hasNext()) {
            var snake = script.next()
            val endY = script.next()
            val endX = script.next()
            // Old items past the snake end have no match and are removed, highest index first.
            while (currentListSize > endX) {
                callback.remove(--currentListSize)
            }
            while (currentPosition > endY) {
                callback.insert(currentListSize, --currentPosition)
            }
            // Post-decrement runs the body exactly `snake` times, pairing old and new indices
            // downwards.
            while (snake-- > 0) {
                callback.same(--currentListSize, --currentPosition)
            }
        }
        // finish up
        while (currentListSize > 0) {
            callback.remove(--currentListSize)
        }
        while (currentPosition > 0) {
            callback.insert(currentListSize, --currentPosition)
        }
    }

    /**
     * Walks the diagonals from the end of the range towards its start, recording the reached x in
     * backwardV, and stops as soon as a path meets the one stored in forwardV.
     */
    fun forwardPath(
            x0: Int, x1: Int, y0: Int, y1: Int,
            callback: DiffCallback, forwardV: IntArray, backwardV: IntArray,
            d: Int, snake: IntArray
    ): Boolean {
        var x: Int
        var y: Int
        val checkInResult: Boolean
        var checkInX: Int

        // Difference of the two range lengths; with even delta the two searches can meet after the
        // same number of steps.
        val delta = x1 - x0 - (y1 - y0)
        val minK = -d
        val maxK = d
        checkInResult = delta % 2 == 0
        run {
            var k = minK
            while (k <= maxK) {
                // Comes from k-1 (one old item back) when that path reached further back,
                // otherwise from k+1 (one new item back).
                if (k != minK && (k == maxK || IntArrays.get(backwardV, k + 1) >= IntArrays.get(backwardV, k - 1))) {
                    checkInX = IntArrays.get(backwardV, k - 1)
                    x = checkInX - 1
                } else {
                    checkInX = IntArrays.get(backwardV, k + 1)
                    x = checkInX
                }
                y = y1 - (x1 - x - k)
                // After a step along y the check-in point is one row past y.
                val checkInY = if (d == 0 || x != checkInX) y else y + 1
                while (x > x0 && y > y0 && callback.isEqual(x - 1, y - 1)) {
                    x--
                    y--
                }
                IntArrays.set(backwardV, k, x)
                if (checkInResult) {
                    // check for overlap
                    val backwardK = delta - k
                    // Only diagonals the other search has already filled can be compared.
                    if (backwardK >= minK && backwardK <= maxK) {
                        val backwardEnd = IntArrays.get(forwardV, backwardK)
                        if (backwardEnd >= x) {
                            // forward and backward met at the same point. create the snake
                            storeSnake(x, y, checkInX, checkInY, true, snake)
                            return true
                        }
                    }
                }
                k += 2
            }
        }
        return false
    }

    /**
     * Calculates the diff and returns an [EditScript] that represents the difference
     * between the given lists.
     *
     * @param callback The callback which knows how to compare two items
     *
     * @return A [EditScript] that can be used to convert the
     * first list into the second one.
     */
    fun buildScript(oldListSize: Int, newListSize: Int, callback: DiffCallback): EditScript {
        // Ceiling of half the total length, e.g. sizes 3 and 4 give 4, so 9 slots cover diagonals
        // -4..4.
        val snakes = (oldListSize + newListSize + 1) / 2
        val forward = IntArray(snakes * 2 + 1)
        val backward = IntArray(snakes * 2 + 1)

        val snake = IntArray(5)

        // instead of a recursive implementation, we keep our own stack to avoid potential stack
        // overflow exceptions
        val stack = EditScript(snakes * 4)

        stack.push(0, oldListSize, 0, newListSize)

        val result = EditScript(snakes * 3)
        val found = ArrayList<IntArray>()

        while (stack.hasNext()) {
            // Values are read in reverse of the push order.
            val yEnd: Int = stack.next()
            val yStart: Int = stack.next()
            val xEnd: Int = stack.next()
            val xStart: Int = stack.next()

            if (this.findSnake(xStart, xEnd, yStart, yEnd, callback, forward, backward, snake)) {
                val size = SnakeUtils.size(snake)
                // Empty snakes are not recorded but still split the range below.
                if (size > 0) {
                    found.add(snake.copyOf())
                }

                val xEnd1 = snake[0] // snake x start
                val yEnd1 = snake[1] // snake y start

                // Range before the snake start, then range after its end.
                stack.push(xStart, xEnd1, yStart, yEnd1)

                stack.push(snake[2], xEnd, snake[3], yEnd)

            }

        }
        // Snakes are recorded from the end of the lists towards the start.
        found.sortByDescending { it[0] }
        for (s in found) {
            SnakeUtils.addSnake(s, result)
        }
        result.reverse()

        // Zero-length entry at the full end point; it emits no same() calls.
        result.addSnake(oldListSize, newListSize, 0)

        return result
    }

    fun diff(oldListSize: Int, newListSize: Int, callback: DiffCallback) {
        applyScript(oldListSize, newListSize, buildScript(oldListSize, newListSize, callback), callback)
    }

    fun storeSnake(x: Int, y: Int, u: Int, v: Int, forward: Boolean, data: IntArray) {
        data[0] = x
        data[1] = y
        data[2] = u
        data[3] = v
        data[4] = if (forward) 1 else 0
    }

    /**
     * Walks the diagonals from the start of the range towards its end, recording the reached x in
     * forwardV, and stops as soon as a path meets the one stored in backwardV.
     */
    fun backwardPath(
            x0: Int, x1: Int, y0: Int, y1: Int,
            callback: DiffCallback, forwardV: IntArray, backwardV: IntArray,
            d: Int, snake: IntArray
    ): Boolean {
        var x: Int
        var y: Int
        val checkInResult: Boolean
        var checkInX: Int
        val delta = x1 - x0 - (y1 - y0)
        val minK = -d
        val maxK = d
        // abs is needed because Kotlin % keeps the sign: -3 % 2 is -1.
        checkInResult = if (kotlin.math.abs(delta) % 2 == 1) true else false
        run {
            var k = minK
            while (k <= maxK) {
                // Comes from k-1 (x+1, one old item consumed) or from k+1 (same x, one new item
                // consumed).
                if (k != minK && (k == maxK || IntArrays.get(forwardV, k + 1) <= IntArrays.get(forwardV, k - 1))) {
                    checkInX = IntArrays.get(forwardV, k - 1)
                    x = checkInX + 1
                } else {
                    checkInX = IntArrays.get(forwardV, k + 1)
                    x = checkInX
                }
                // Diagonal k satisfies (x - x0) - (y - y0) == k.
                y = x - x0 + y0 - k
                // After a step along y the snake start is one row before y.
                val checkInY = if (d == 0 || x != checkInX) y else y - 1
                while (x < x1 && y < y1 && callback.isEqual(x, y)) {
                    x++
                    y++
                }
                IntArrays.set(forwardV, k, x)
                if (checkInResult) {
                    val forwardK = delta - k
                    // The other search has only reached d-1 steps, so its outermost diagonals are
                    // excluded.
                    if (forwardK >= minK + 1 && forwardK <= maxK - 1) {
                        val forwardStart = IntArrays.get(backwardV, forwardK)
                        if (forwardStart <= x) {
                            storeSnake(checkInX, checkInY, x, y, false, snake)
                            return true
                        }
                    }
                }
                k += 2
            }
        }
        return false
    }

    /**
     * Finds a middle snake in the given range.
     */
    fun findSnake(
            x0: Int, x1: Int, y0: Int, y1: Int,
            callback: DiffCallback,
            forwardV: IntArray,
            backwardV: IntArray,
            snake: IntArray
    ): Boolean {
        val xSize = x1 - x0
        val ySize = y1 - y0
        // Ranges with an empty side never yield a snake; their items are left to the remove and
        // insert loops.
        if (xSize >= 1 && ySize >= 1) {
            val buffer = (xSize + ySize + 1) / 2
            // Seeds slot 1 so that at d == 0 the k+1 branch starts exactly at x0 and x1.
            IntArrays.set(forwardV, 1, x0)
            IntArrays.set(backwardV, 1, x1)
            var d = 0
            // Bound is half the total length rounded up, e.g. sizes 3 and 2 allow d = 0..2.
            while (d < buffer) {
                // one or the other will set it
                if (backwardPath(x0, x1, y0, y1, callback,
                                forwardV, backwardV, d, snake)) {
                    return true
                }
                if (forwardPath(x0, x1, y0, y1, callback,
                                forwardV, backwardV, d, snake)) {
                    return true
                }
                d++
            }
        }
        return false
    }

}
